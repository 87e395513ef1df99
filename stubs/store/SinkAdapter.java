// Stand-in: minimal declaration of a library-internal type (a kotlinx flow collector) that the merged code in app/content/MultiTypeHandler.java creates.
package store;

import stream.DataSink;

public class SinkAdapter implements DataSink {
    public SinkAdapter(DataSink sink, int kind) {
    }
}
