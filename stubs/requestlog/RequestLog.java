// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) (the request log state) that the merged code in app/ui/MultiTypeListener.kt reads.
package requestlog;

public final class RequestLog {
    public static Object state;
}
