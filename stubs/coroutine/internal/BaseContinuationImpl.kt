// Stand-in: minimal declaration of the stdlib's BaseContinuationImpl (Kotlin-internal there) that the merged code in coroutine/intrinsics/CreatedCoroutine.kt extends (SuspendLambda and ContextContinuation build on it).
package coroutine.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class BaseContinuationImpl(
	@JvmField val completion: Continuation<Any?>?
) : Continuation<Any?> {
	override val context: CoroutineContext
		get() = completion!!.context

	/** Runs the next step with the resume value and hands a finished result to [completion]. */
	override fun resumeWith(result: Result<Any?>) {
		val outcome = try {
			invokeSuspend(result.getOrThrow())
		} catch (e: Throwable) {
			completion!!.resumeWith(Result.failure(e))
			return
		}
		// Recurses here; the stdlib walks completions in a loop.
		if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
	}

	abstract fun invokeSuspend(result: Any?): Any?
}
