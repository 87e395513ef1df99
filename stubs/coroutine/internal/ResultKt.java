// Stand-in: kotlin.ResultKt.throwOnFailure (@PublishedApi internal, so Kotlin code cannot call it) for the merged coroutine code in coroutine/intrinsics/*.kt, datastore/edit/PreferencesEditAction.kt and app/ui/MultiTypeListener.kt; it hands on to the stdlib.
package coroutine.internal;

public final class ResultKt {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
