// Stand-in: minimal declaration of a library-internal type (the Kotlin COROUTINE_SUSPENDED marker) that the merged code in app/content/MultiTypeHandler.java references; it hands on to the stdlib marker.
package intrinsics;

public final class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
