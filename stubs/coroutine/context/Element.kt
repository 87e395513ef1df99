// Stand-in: the name the merged coroutine code (coroutine/context/CombinedContext.kt and its neighbours) uses; it hands on to the stdlib kotlin.coroutines.CoroutineContext.Element.
package coroutine.context

typealias Element = kotlin.coroutines.CoroutineContext.Element
