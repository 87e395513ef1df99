// Stand-in: the name the merged coroutine code (coroutine/context/CombinedContext.kt and its neighbours) uses; it hands on to the stdlib kotlin.coroutines.ContinuationInterceptor.
package coroutine.context

typealias ContinuationInterceptor = kotlin.coroutines.ContinuationInterceptor
