// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) (an ad request loader) that the merged code in app/ui/MultiTypeListener.kt calls.
package adloader;

import android.os.Bundle;

public abstract class AdLoader {
    public Object source;

    public abstract Call request(Object first, Object second, String format, Object third, Object fourth, int flags, Object fifth, Bundle extras, Object sixth);

    public static class Call {
        public Response response;
    }

    public interface Response {
        Object value();
    }
}
