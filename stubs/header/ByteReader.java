// Stand-in: minimal declaration of a library-internal type (Glide DefaultImageHeaderParser.Reader, package-private) that the merged code in app/ui/MultiTypeListener.kt implements.
package header;

import java.io.IOException;

public interface ByteReader {
    int getUInt16() throws IOException;

    short getUInt8() throws IOException;

    long skip(long total) throws IOException;

    int read(int byteCount, byte[] buffer) throws IOException;
}
