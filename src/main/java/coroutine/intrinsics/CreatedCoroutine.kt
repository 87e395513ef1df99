package coroutine.intrinsics

import coroutine.internal.BaseContinuationImpl
import coroutine.internal.ResultKt
import kotlin.coroutines.Continuation

/**
 * Continuation that calls [block] with [receiver] when it is resumed the first time
 * and returns the resume value when it is resumed the second time.
 */
@Suppress("UNCHECKED_CAST")
class CreatedCoroutine<T>(
	completion: Continuation<T>,
	@JvmField val receiver: Continuation<*>,
	@JvmField val block: Function2<Any?, Continuation<T>, Any?>
) : BaseContinuationImpl(completion as Continuation<Any?>) {
	@JvmField
	var label = 0

	/**
	 * label 0 means the first resume runs block. label 1 means the second resume returns its value
	 * and moves to 2. Any later resume throws.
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
		// Passing this as the continuation routes block's eventual result back here at label 1.
		return block(receiver, this as Continuation<T>)
	}
}
