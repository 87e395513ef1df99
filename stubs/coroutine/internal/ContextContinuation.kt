// Stand-in: minimal declaration of the stdlib's ContinuationImpl (Kotlin-internal there) that the merged code in coroutine/intrinsics/ContextCreatedCoroutine.kt and app/ui/MultiTypeListener.kt uses.
package coroutine.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class ContextContinuation(
	completion: Continuation<Any?>?,
	private val ownContext: CoroutineContext?
) : BaseContinuationImpl(completion) {
	override val context: CoroutineContext
		get() = ownContext!!

	/** Nothing is intercepted through this stand-in, so there is nothing to release. */
	fun releaseIntercepted() {}
}
