// Stand-in: the name the merged coroutine code (coroutine/intrinsics/*.kt, datastore/edit/PreferencesEditAction.kt) uses; it hands on to the stdlib kotlin.coroutines.Continuation.
package coroutine.context

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
