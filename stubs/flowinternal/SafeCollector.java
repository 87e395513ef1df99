// Stand-in: minimal declaration of kotlinx's SafeCollector that the merged code in app/ui/MultiTypeListener.kt creates.
package flowinternal;

import coroutine.internal.ContextContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import flow.FlowCollector;

import kotlin.coroutines.CoroutineContext;

public final class SafeCollector extends ContextContinuation {
    public SafeCollector(FlowCollector collector, CoroutineContext context) {
        super(null, context);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
