// Stand-in: minimal declaration of a library-internal type (kotlinx Flow) that the merged code in app/content/MultiTypeHandler.java implements.
package stream;

import coroutines.ResumeHandle;

public interface DataStream {
    Object collect(DataSink sink, ResumeHandle continuation);
}
