/*
 * Adapts one object to many unrelated callback interfaces, and each method casts [target] to the
 * type that method needs, so calling a method whose target type does not match throws
 * ClassCastException. The methods fall into groups: reading big-endian bytes from an InputStream,
 * measuring RecyclerView children against vertical padding, forwarding menu events to an
 * ActionMenuPresenter, serializing a byte array to JSON, building Glide jobs, loaders and
 * fetchers, and collecting a flow whose body is a two-argument function. [kind] is tested only in
 * the two MenuBuilder callbacks, where 10 disables the work.
 */
package app.ui

import adloader.AdEvent
import adloader.AdLoader
import adresult.AdResult
import android.content.res.AssetManager
import android.graphics.Typeface
import android.os.Bundle
import android.util.Base64
import android.util.JsonWriter
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.util.Pools
import androidx.fragment.app.z_2
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.gms.internal.ads.Bx
import com.google.android.gms.internal.ads.Sw
import com.google.android.gms.internal.ads.VC
import com.google.android.gms.internal.ads.dx
import com.google.android.gms.internal.ads.rj
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.resources.CancelableFontCallback
import com.garlefen.tinyappstore.R
import com.garlefen.tinyappstore.activity.MainActivity
import coroutine.internal.ContextContinuation
import coroutine.internal.ResultKt
import flow.CollectContinuation
import flow.Flow
import flow.FlowCollector
import flowinternal.SafeCollector
import header.ByteReader
import header.EndOfFileException
import loader.AssetLoader
import loader.BoundedCache
import loader.FetcherFactory
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import recycler.BoundsCallback
import recycler.ItemLayoutParams
import requestlog.Hashing
import requestlog.JsonSerializable
import requestlog.RequestLog
import selection.SelectionListener
import textlayout.TitleTextHelper
import widget.ActionMenuPresenter
import widget.JobFactory
import widget.ScrollStateListener
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Callback object whose behaviour depends on [kind] and on the type of [target].
 */
open class MultiTypeListener(@JvmField val target: Any?, @JvmField val kind: Int) : FactoryPools.Factory<Any?>,
	JsonSerializable, LoaderFactory, FetcherFactory, MenuPresenter.Callback, ScrollStateListener,
	MenuBuilder.Callback, Sw, dx, ByteReader, CancelableFontCallback.ApplyFont, BoundsCallback, Flow {
	constructor() : this(BoundedCache(0, 500L), 5)
	/**
	 * Wraps a two-argument function, which is the shape collect expects of target.
	 */
	constructor(block: Function2<*, *, *>) : this(block, 17)

	private fun onMenuDismissed(menu: MenuBuilder) {}

	/**
	 * Requests a "BANNER" with an empty Bundle from the loader's own source and casts the response
	 * value to AdResult.
	 */
	override fun a(): AdResult {
		val loader = target as AdLoader
		return loader.request(loader.source, null, "BANNER",
			null, null, 0, null, Bundle(), null).response.value() as AdResult
	}

	override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
		// A submenu closes its root menu too, passing false to close.
		if (menu is SubMenuBuilder) {
			menu.rootMenu.close(false)
		}
		(target as ActionMenuPresenter).run {
			callback?.onCloseMenu(menu, allMenusAreClosing)
		}
	}

	/**
	 * Start edge includes item decoration and top margin, e.g. top 100, decor inset 8, margin 4
	 * gives 88.
	 */
	override fun getChildStart(view: View): Int = view.run {
		top - (layoutParams as ItemLayoutParams).decorInsets.top - (layoutParams as ItemLayoutParams).topMargin
	}

	@Throws(IOException::class)
	override fun getUInt16(): Int = getUInt8().toInt() shl 8 or getUInt8().toInt()

	@Throws(IOException::class)
	override fun writeTo(writer: JsonWriter) {
		RequestLog.state
		with(writer) {
			name("params").beginObject()
			val encoded = Base64.encodeToString(target as ByteArray, 0)
			val size = target.size
			// Bodies under 10000 bytes are embedded as Base64; larger ones are replaced by an MD5
			// digest of the encoded text, and nothing is written if the digest is null.
			when {
				size < 10000 -> name("body").value(encoded)
				else -> Hashing.digest(encoded, "MD5").takeIf { it != null }?.let {
					name("bodydigest").value(it)
				}
			}
			// Length is of the raw bytes, not the Base64 text, e.g. 12000 for a 12000-byte body
			// sent as a digest.
			name("bodylength").value(size.toLong())
			endObject()
		}
	}

	/**
	 * Builds a LoadJob from the factory's four executors, two listeners and pool, for use by
	 * FactoryPools.
	 */
	override fun create(): Any? = (target as JobFactory).run {
		LoadJob(
			diskExecutor as GlideExecutor,
			sourceExecutor as GlideExecutor,
			unlimitedExecutor as GlideExecutor,
			animationExecutor as GlideExecutor,
			jobListener as JobListener,
			resourceListener as JobListener,
			pool as Pools.Pool<*>,
		)
	}

	@Suppress("UNCHECKED_CAST")
	override fun collect(collector: FlowCollector, continuation: ContextContinuation): Any? {
		val state: CollectContinuation
		// a continuation carrying the sign bit in its label is being resumed and is reused
		if (continuation is CollectContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
			continuation.label -= Int.MIN_VALUE
			state = continuation
		} else {
			// A new state wraps the caller's continuation so the result can be passed on when
			// collection ends.
			state = CollectContinuation(this, continuation)
		}
		val result = state.result
		val finished: ContextContinuation
		when (state.label) {
			0 -> {
				ResultKt.throwOnFailure(result)
				// Collection goes through a SafeCollector bound to this call's context, and it is
				// stored in the state so the resumed branch can release it.
				val safeCollector = SafeCollector(collector, state.context)
				val outcome: Any?
				try {
					state.collector = safeCollector
					// The label moves to 1 before the call, so a suspended body resumes into
					// branch 1.
					state.label = 1
					outcome = (target as Function2<Any?, Any?, Any?>).invoke(safeCollector, state)
				} catch (e: Throwable) {
					// The collector is released on failure before rethrowing, matching the release
					// on normal completion.
					safeCollector.releaseIntercepted()
					throw e
				}
				if (outcome === COROUTINE_SUSPENDED) {
					return COROUTINE_SUSPENDED
				}
				finished = safeCollector
			}
			1 -> {
				finished = state.collector
				try {
					ResultKt.throwOnFailure(result)
				} catch (e: Throwable) {
					finished.releaseIntercepted()
					throw e
				}
			}
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		finished.releaseIntercepted()
		return Unit
	}

	override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
		when (kind) {
			// Kind 10 ignores selections.
			10 -> return false
			else -> {
				// The navigation view's tag carries the SelectionListener; with no tag the
				// selection changes nothing.
				val listener = (target as BottomNavigationView).tag
				if (listener != null) {
					val activity = (listener as SelectionListener).target as MainActivity
					when (item.itemId) {
						R.id.nav_tab_1 -> {
							activity.currentTitle = "" + activity.getString(R.string.nav_title_tab_1)
							activity.currentFragment = activity.categoriesTabFragment
						}
						R.id.nav_tab_2 -> {
							activity.currentTitle = "" + activity.getString(R.string.nav_title_tab_2)
							activity.currentFragment = activity.accountTabFragment
						}
						else -> {
							activity.currentTitle = "" + activity.getString(R.string.nav_title_home)
							activity.currentFragment = activity.homeTabFragment
						}
					}
					val bundle = Bundle()
					val title = activity.currentTitle
					val fragments = activity.fragments
					bundle.putString("theTitle", title)
					bundle.putString("theKeywords", "")
					activity.currentFragment.setArguments(bundle)
					// The count is read once, and one pop is issued per back-stack entry before
					// the new fragment replaces the container.
					val count = fragments.getBackStackEntryCount()
					for (index in 0 until count) {
						fragments.popBackStack()
					}
					val transaction = fragments.beginTransaction()
					transaction.setReorderingAllowed(true)
					transaction.replace(R.id.container, activity.currentFragment)
					transaction.commit()
				}
				return false
			}
		}
	}

	/**
	 * The parent's vertical bounds are its padding, e.g. height 800 with bottom padding 16 gives
	 * an end of 784.
	 */
	override fun getParentStart(): Int = (target as RecyclerView.LayoutManager).getPaddingTop()

	/**
	 * Passes this object as the third argument; it is a FetcherFactory through buildFetcher.
	 */
	override fun build(registry: LoaderRegistry): Loader = AssetLoader(0, target as AssetManager, this)

	override fun apply(typeface: Typeface?) {
		(target as TitleTextHelper).run {
			// Layout is recalculated only when the typeface setter reports a change.
			if (setTypefaceInternal(typeface)) {
				recalculate(false)
			}
		}
	}

	override fun onStateChanged(state: Int) {}

	override fun getParentEnd(): Int = (target as RecyclerView.LayoutManager).let {
		it.height - it.getPaddingBottom()
	}

	@Throws(IOException::class)
	override fun getUInt8(): Short = (target as InputStream).read().apply {
		if (this == -1) throw EndOfFileException()
	}.toShort()

	override fun p(o: Any?) {
		(target as rj).D1(o as AdEvent)
	}

	override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
		// The presenter's own root menu is not a submenu, so it reports false without recording
		// anything.
		val presenter = target as ActionMenuPresenter
		if (menu === presenter.menu) return false
		presenter.openSubMenuId = (menu as SubMenuBuilder).item.itemId
		val callback = presenter.callback
		if (callback != null) return callback.onOpenSubMenu(menu)
		return false
	}

	override fun r(e: Throwable) {
		val callback: VC = target as rj
		val message = e.message
		synchronized(callback) {
			callback.z1(Bx(message, 7))
		}
	}

	override fun buildFetcher(manager: AssetManager, path: String) =
		com.bumptech.glide.load.data.k_2(manager, path, 1)

	@Throws(IOException::class)
	override fun skip(n: Long): Long {
		// InputStream.skip may return 0 before the end, so a one-byte read tells a stall from end
		// of stream; the result is short of n only at end, e.g. n 10 on a 3-byte stream returns 3.
		if (n <= 0) return 0
		var remainToSkip = n
		while (remainToSkip > 0) {
			val skipped = (target as InputStream).skip(remainToSkip)
			if (skipped <= 0L) {
				val oneByte = (target as InputStream).read()
				if (oneByte == -1) break
				remainToSkip--
			}
			else {
				remainToSkip -= skipped
			}
		}
		return n - remainToSkip
	}

	@Throws(IOException::class)
	override fun read(size: Int, dst: ByteArray): Int {
		// Reads repeat until size bytes arrive; end of stream throws only if no byte was read,
		// e.g. size 8 with 5 bytes left returns 5, and size 0 returns 0.
		var inp = 0
		var read = 0
		while (inp < size) {
			read = (target as InputStream).read(dst, inp, size - inp)
			if (read == -1) break
			inp += read
		}
		if (inp == 0 && read == -1) throw EndOfFileException()
		return inp
	}

	override fun getChildAt(n: Int): View? = (target as RecyclerView.LayoutManager).getChildAt(n)

	override fun onPositionSelected(position: Int) {}

	override fun getChildEnd(view: View): Int = view.run {
		bottom + (layoutParams as ItemLayoutParams).decorInsets.bottom + (layoutParams as ItemLayoutParams).bottomMargin
	}

	override fun onScrolled(position: Int, offset: Float) {}

	@Suppress("UNCHECKED_CAST")
	override fun onMenuModeChange(menu: MenuBuilder) {
		// Only kind 10 reacts to a mode change; other kinds ignore it.
		when (kind) {
			10 -> {
				val toolbar = target as Toolbar
				val presenter: Toolbar? = toolbar
				if (presenter == null || !presenter.isOverflowMenuShowing()) {
					for (provider in CopyOnWriteArrayList<z_2>()) {
						provider.a.s()
					}
				}
				val callback: MenuBuilder.Callback? = null
				if (callback != null) {
					callback.onMenuModeChange(menu)
				}
			}
			else -> {}
		}
	}
}
