// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) (a request log entry) that the merged code in app/ui/MultiTypeListener.kt implements.
package requestlog;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonSerializable {
    void writeTo(JsonWriter writer) throws IOException;
}
