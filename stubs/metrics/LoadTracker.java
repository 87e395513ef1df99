// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) that the merged code in app/content/KindedCallback.java reads.
package metrics;

public class LoadTracker {
    public Reporter reporter;

    public interface Reporter {
        void reportResult(int scope, long elapsedMillis, Object first, Object second, String result);

        void reportTime(int scope, long elapsedMillis);
    }
}
