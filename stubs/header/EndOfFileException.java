// Stand-in: minimal declaration of a library-internal type (Glide's header-parser end-of-stream exception) that the merged code in app/ui/MultiTypeListener.kt throws.
package header;

import java.io.IOException;

public class EndOfFileException extends IOException {
}
