// Stand-in: the name the merged coroutine code (coroutine/context/CombinedContext.kt and its neighbours) uses; it hands on to the stdlib kotlin.coroutines.CoroutineContext.
package coroutine.context

typealias CoroutineContext = kotlin.coroutines.CoroutineContext
