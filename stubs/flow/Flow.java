// Stand-in: minimal declaration of a library-internal type (kotlinx Flow) that the merged code in app/ui/MultiTypeListener.kt implements.
package flow;

import coroutine.internal.ContextContinuation;

public interface Flow {
    Object collect(FlowCollector collector, ContextContinuation continuation);
}
