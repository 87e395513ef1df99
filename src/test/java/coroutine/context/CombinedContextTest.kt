/*
 * Checks the package's own CombinedContext against the coroutine context rules: plus replaces an
 * element that shares a key, the interceptor ends up outermost, and minusKey of an absent key
 * returns the same object.
 */
package coroutine.context

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext.Key
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CombinedContextTest {
	/**
	 * Each companion object is its element's key, passed to AbstractCoroutineContextElement, so
	 * result[Name] finds the Name element.
	 */
	private class Name(val value: String) : AbstractCoroutineContextElement(Name) {
		companion object : Key<Name>
	}

	private class Tag(val value: String) : AbstractCoroutineContextElement(Tag) {
		companion object : Key<Tag>
	}

	private object Interceptor : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
		override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> = continuation
	}

	@Test
	fun plusReplacesTheElementWithTheSameKey() {
		val result = CombinedContext(Name("a"), Tag("t")) + Name("b")

		assertEquals("b", result[Name]!!.value)
		assertEquals("t", result[Tag]!!.value)
		// The fold counts the elements: there are two, because Name("b") took the place of
		// Name("a") instead of becoming a third.
		assertEquals(2, result.fold(0) { count, _ -> count + 1 })
	}

	@Test
	fun plusKeepsTheInterceptorOutermost() {
		val result = CombinedContext(Name("a"), Interceptor) + Tag("t")

		assertSame(Interceptor, (result as CombinedContext).element)
		assertEquals("a", result[Name]!!.value)
		assertEquals("t", result[Tag]!!.value)
	}

	@Test
	fun minusKeyReturnsTheSameInstanceWhenTheKeyIsAbsent() {
		val context = CombinedContext(Name("a"), Interceptor)

		assertSame(context, context.minusKey(Tag))
	}
}
