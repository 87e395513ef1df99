/*
 * Keeps a coroutine context as a left-leaning chain, with the newest element at the head and older
 * ones in [left]. Lookups walk from head to tail, fold visits oldest first, and plus replaces
 * elements with the same key while moving any ContinuationInterceptor back to the head. Equality
 * ignores order and compares only the set of elements.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
	@JvmField val element: Element,
	@JvmField val left: CoroutineContext
) : CoroutineContext, Serializable {
	override fun <R> fold(
		initial: R,
		operation: (R, Element) -> R
	): R = operation(left.fold(initial, operation), element)

	override operator fun <E : Element> get(key: Key<E>): E? {
		var cur = this
		while (true) {
			cur.element[key]?.let { return it }
			val next = cur.left
			if (next is CombinedContext) cur = next else return next[key]
		}
	}

	override fun plus(context: CoroutineContext): CoroutineContext =
		if (context === EmptyCoroutineContext) this else
		context.fold<CoroutineContext>(this) { acc, element ->
			val removed = acc.minusKey(element.key)
			if (removed === EmptyCoroutineContext) element else {
				val interceptor = removed[ContinuationInterceptor]
				if (interceptor == null) CombinedContext(element, removed) else {
					val left = removed.minusKey(ContinuationInterceptor)
					if (left === EmptyCoroutineContext) CombinedContext(interceptor, element)
					else CombinedContext(interceptor, CombinedContext(element, left))
				}
			}
		}

	override fun minusKey(key: Key<*>): CoroutineContext {
		// If the head matches, the rest is returned; an unchanged left returns this itself, so
		// identity checks in plus can detect no-ops.
		element[key]?.let { return left }
		val newLeft = left.minusKey(key)
		return when {
			newLeft === left -> this
			newLeft === EmptyCoroutineContext -> element
			else -> CombinedContext(element, newLeft)
		}
	}

	private fun size(): Int {
		var cur = this
		// Starts at 2 because the head and the non-combined tail each count as one element.
		var size = 2
		while (true) {
			cur = cur.left as? CombinedContext ?: return size
			size++
		}
	}

	private fun contains(element: Element): Boolean = get(element.key) == element

	private fun containsAll(context: CombinedContext): Boolean {
		var cur = context
		while (true) {
			if (!contains(cur.element)) return false
			val next = cur.left
			if (next is CombinedContext) cur = next else return contains(next as Element)
		}
	}

	/**
	 * Two contexts are equal when their sizes match and every element of this one is found by key
	 * in the other.
	 */
	override fun equals(other: Any?): Boolean = this === other || other is CombinedContext
			&& other.size() == size() && other.containsAll(this)

	override fun hashCode(): Int = left.hashCode() + element.hashCode()

	override fun toString(): String =
		"[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
