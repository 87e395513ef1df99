// Stand-in: minimal declaration of the stdlib's SuspendLambda (Kotlin-internal there) that the merged code in datastore/edit/PreferencesEditAction.kt extends.
package coroutine.internal

import kotlin.coroutines.Continuation

abstract class SuspendLambda(
	arity: Int,
	completion: Continuation<Any?>?
) : BaseContinuationImpl(completion) {
	abstract fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit>
}
