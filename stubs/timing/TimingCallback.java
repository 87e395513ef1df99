// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) that the merged code in app/content/KindedCallback.java implements.
package timing;

public interface TimingCallback {
    void reportNetworkResult(int scope, long startMillis, String result);

    void reportLatency(int scope, long startMillis);
}
