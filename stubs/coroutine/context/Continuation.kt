// Stand-in: the name the merged coroutine code (coroutine/context/CombinedContext.kt and its neighbours) uses; it hands on to the stdlib kotlin.coroutines.Continuation.
package coroutine.context

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
