// Stand-in: minimal declaration of a library-internal type (androidx.datastore DataStore, not served) that the merged code in app/content/MultiTypeHandler.java implements.
package store;

import coroutines.ContextResumeHandle;
import functions.Transform;
import stream.DataStream;

public interface DataHolder {
    Object update(Transform transform, ContextResumeHandle continuation);

    DataStream getData();
}
