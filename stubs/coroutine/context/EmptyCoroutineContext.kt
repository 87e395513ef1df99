// Stand-in: the name the merged coroutine code (coroutine/context/CombinedContext.kt and its neighbours) uses; it hands on to the stdlib kotlin.coroutines.EmptyCoroutineContext.
package coroutine.context

typealias EmptyCoroutineContext = kotlin.coroutines.EmptyCoroutineContext
