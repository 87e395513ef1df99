// Stand-in: minimal declaration of a library-internal type (Glide Encoder) that the merged code in app/content/MultiTypeHandler.java implements.
package encoding;

import java.io.File;

public interface DataEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
