// Stand-in: minimal declaration of a library-internal type (a kotlinx flow) that the merged code in app/content/MultiTypeHandler.java references.
package support;

import stream.DataStream;

public interface StateSource extends DataStream {
}
