/*
 * Runs a preferences edit as a resumable suspend lambda. Each invoke builds a fresh instance
 * through create, storing the input preferences in [value], then starts it with Unit. Kind 0
 * passes the preferences straight to [delegate] and freezes whatever it returns; other kinds pass
 * a new copy and return that copy whatever [delegate] returns. [label] moves to 1 before
 * [delegate] is called, so a suspended call resumes into the finishing branch.
 */
package datastore.edit

import coroutine.internal.ResultKt
import coroutine.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda around [delegate]. Kind 0 sets the flag of the preferences that [delegate]
 * returns; any other kind hands [delegate] a copy of the preferences and returns that copy.
 */
@Suppress("UNCHECKED_CAST")
class PreferencesCopyAction(
	@JvmField val delegate: (MutablePreferences, Continuation<Any?>) -> Any?,
	completion: Continuation<*>?,
	@JvmField val kind: Int
) : SuspendLambda(2, completion as Continuation<Any?>?),
	Function2<MutablePreferences, Continuation<Any?>, Any?> {
	/**
	 * Values are 0 before the first run and 1 while waiting on [delegate]; any other value is
	 * rejected as an invalid resume.
	 */
	@JvmField
	var label = 0

	/**
	 * Holds the input preferences, and for non-zero kinds is replaced by the copy so it survives
	 * suspension.
	 */
	@JvmField
	var value: Any? = null

	/**
	 * A new instance per call keeps label and value from leaking between invocations.
	 */
	override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
		val action = PreferencesCopyAction(delegate, completion, kind)
		action.value = value
		return action as Continuation<Unit>
	}

	override fun invoke(preferences: MutablePreferences, completion: Continuation<Any?>): Any? =
		(create(preferences, completion) as PreferencesCopyAction).invokeSuspend(Unit)

	override fun invokeSuspend(result: Any?): Any? {
		if (kind == 0) {
			var outcome = result
			when (label) {
				0 -> {
					ResultKt.throwOnFailure(result)
					val preferences = value as MutablePreferences
					label = 1
					outcome = delegate(preferences, this)
					if (outcome === COROUTINE_SUSPENDED) {
						return outcome
					}
				}
				1 -> ResultKt.throwOnFailure(result)
				else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
			}
			// After a resume, outcome is the resume value, which is cast to MutablePreferences
			// just like a direct return.
			val transformed = outcome as MutablePreferences
			transformed.frozen.set(true)
			return transformed
		}
		val copy: Any?
		when (label) {
			0 -> {
				ResultKt.throwOnFailure(result)
				val preferences = value as MutablePreferences
				// toMutableMap gives the copy its own map, so the delegate's edits leave the input
				// map untouched.
				copy = MutablePreferences(preferences.asMap().toMutableMap(), false)
				value = copy
				label = 1
				if (delegate(copy, this) === COROUTINE_SUSPENDED) {
					return COROUTINE_SUSPENDED
				}
			}
			1 -> {
				copy = value as MutablePreferences
				ResultKt.throwOnFailure(result)
			}
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		return copy
	}
}
