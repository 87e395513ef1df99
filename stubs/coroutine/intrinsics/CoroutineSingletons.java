// Stand-in: the name the merged code in app/ui/MultiTypeListener.kt and flowinternal/SafeCollector.java uses for the suspension marker (the stdlib's CoroutineSingletons is internal); it hands on to the stdlib marker.
package coroutine.intrinsics;

public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
