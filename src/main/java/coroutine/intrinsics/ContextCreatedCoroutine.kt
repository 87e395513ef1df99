package coroutine.intrinsics

import coroutine.internal.ContextContinuation
import coroutine.internal.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Continuation with its own [CoroutineContext] that calls [block] with [receiver] when it is
 * resumed the first time and returns the resume value when it is resumed the second time.
 */
@Suppress("UNCHECKED_CAST")
class ContextCreatedCoroutine<T>(
	completion: Continuation<T>,
	context: CoroutineContext,
	@JvmField val block: Function2<Any?, Continuation<T>, Any?>,
	@JvmField val receiver: Continuation<*>
) : ContextContinuation(completion as Continuation<Any?>, context) {
	@JvmField
	var label = 0

	/**
	 * Same three-state label as CreatedCoroutine, but this continuation is built with the context
	 * passed to the constructor. label 0 runs block, 1 returns the value, and anything later
	 * throws.
	 */
	override fun invokeSuspend(result: Any?): Any? {
		if (label != 0) {
			if (label != 1) {
				throw IllegalStateException("This coroutine had already completed")
			}
			label = 2
			ResultKt.throwOnFailure(result)
			return result
		}
		label = 1
		ResultKt.throwOnFailure(result)
		return block(receiver, this as Continuation<T>)
	}
}
