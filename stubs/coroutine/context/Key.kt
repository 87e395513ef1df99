// Stand-in: the name the merged coroutine code (coroutine/context/CombinedContext.kt and its neighbours) uses; it hands on to the stdlib kotlin.coroutines.CoroutineContext.Key.
package coroutine.context

typealias Key<E> = kotlin.coroutines.CoroutineContext.Key<E>
