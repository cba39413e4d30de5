/*
 * Packs many unrelated callbacks into one function type. Each instance captures a target and a
 * caseIndex, and invoke picks the branch for that index, casting the captured target and the
 * incoming argument to the types that branch expects. Every cast is an unchecked `as`, so pairing
 * an index with the wrong target or argument type throws ClassCastException when invoked, not when
 * constructed. Most branches act for side effects and return Unit, while some return a computed
 * value or a Boolean. Any index not matched, negatives included, falls to the home-adapter menu
 * branch.
 */
package app.update

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import android.view.MenuItem
import android.view.ViewGroup
import android.content.res.Resources
import android.graphics.Rect
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.lifecycleScope
import app.about.AboutAdapter
import app.about.AboutFragment
import app.about.AboutPage
import app.about.ReadRecordCoroutine
import app.actionmenu.PopupActionMenu
import app.column.ColumnItem
import app.dialog.DialogHandler
import app.dialog.FragmentClickListener
import app.explore.ExploreContainerState
import app.explore2.ExploreAdapter
import app.export.MultiActionTask
import app.export.PlaybackController
import app.home.HomeAdapter
import app.menu.MessageFormat
import app.misc.ItemSelector
import app.rss.RssAdapter
import app.rss.RssFragment
import app.selection.SelectionEvent
import app.ui.binding.RssItemBinding
import com.moread.reader.R
import io.ktor.server.cio.CIOApplicationEngine
import io.ktor.server.cio.EngineMain
import io.ktor.server.engine.CommandLineConfig
import io.ktor.server.http.content.CompressedFileType
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.getFileName
import io.legado.app.ui.about.ReadRecordActivity
import io.legado.app.ui.book.read.page.entities.column.ReviewColumn
import io.legado.app.ui.book.searchContent.SearchContentActivity
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.Request

class MultiCaseLambda(val target: Any?, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? = when (this.caseIndex) {
        0 -> {
            (obj as Request.Builder).url(this.target as HttpUrl)
            // Returns Unit explicitly so the branch yields Unit as its result rather than the
            // builder that url returns.
            Unit
        }
        1 -> (target as PlaybackController).let { cc ->
            (obj as Bundle).let {
                // Missing keys fall back to Bundle defaults: false for play and 0 for pageIndex
                // and startPos.
                val play = it.getBoolean("play")
                cc.seekTo(it.getInt("pageIndex"), it.getInt("startPos"), play)
            }
            Unit
        }
        // Selects the first of the selector's items; an empty list makes first() throw
        // NoSuchElementException, and a non-String first item fails the cast.
        2 -> (target as ItemSelector).let { l ->
            l.select(l.items.first() as String, obj as SelectionEvent)
            Unit
        }
        3 -> served.InJar.lambda("CIOApplicationEngine.c")
        4 -> served.InJar.lambda("EngineMain.a")
        5 -> (target as Toolbar).let { toolbar ->
            toolbar.menu.performIdentifierAction((obj as MenuItem).itemId, 0)
            Unit
        }
        6 -> {
            (target as DialogHandler).onMenuItem((obj as MenuItem))
            Unit
        }
        // Builds a new state with loading cleared and error set to the throwable's localized
        // message, or to a fixed fallback text when that message is null; copy leaves the incoming
        // state unchanged.
        7 -> (target as Throwable).let { th ->
            val state = (obj as ExploreContainerState)
            state.copy(
                isLoading = false,
                error = (th.localizedMessage ?: "加载失败")
            )
        }
        8 -> (target as MultiActionTask).let { task ->
            val converter = c1.n_2.b
            val frame = (obj as c1.f_2)
            // frame.f passes through the MappingLambda held in converter.c before the task
            // receives it together with the current value of frame.e.
            task.invoke(frame.e.value, (converter.c as MappingLambda).invoke(frame.f))
            Unit
        }
        9 -> (target as ExploreAdapter).let { l ->
            (obj as PopupActionMenu).apply {
                val context = l.context
                MessageFormat.addMenuItem(context, R.string.to_top, this, "top", true)
                MessageFormat.addMenuItem(context, R.string.to_bottom, this, "bottom", true)
                MessageFormat.addMenuItem(context, R.string.delete, this, "del", true)
                // Adds del to checkedKeys; the top and bottom keys are not added there.
                this.checkedKeys.addAll(arrayOf("del"))
            }
            Unit
        }
        10 -> (target as AboutPage).let { ab ->
            (ab.adapterLazy.value as AboutAdapter).setItems((obj as List<*>))
            Unit
        }
        11 -> (target as ReadRecordActivity).let { act ->
            act.lifecycleScope.launch(block = ReadRecordCoroutine(act, null, 1))
            Unit
        }
        // Yields null when the fragment has no arguments or when the key named by obj is absent.
        12 -> (target as AboutFragment).let { f ->
            f.getArguments()?.getString((obj as String))
        }
        13 -> (target as e1.c1_2).let { f ->
            val floatValue = (obj as Float)
            val scrollerMetadata = f.a
            // The target position is the incoming delta plus the current position plus the
            // fraction left in f.g by the previous call.
            val smoothZoomLeft = (floatValue + scrollerMetadata.h()) + f.g

            val consumedX = d0.c_2.g(smoothZoomLeft, 0f, f.f.h())
            // A difference between the raw sum and the computed value marks the move as out of
            // bounds.
            val isOutOfBounds = smoothZoomLeft != consumedX

            val newX = consumedX - scrollerMetadata.h()
            val preferredOffsetX = Math.round(newX)
            scrollerMetadata.i(scrollerMetadata.h() + preferredOffsetX)
            // Only whole units are applied through scrollerMetadata.i, and the leftover fraction
            // is kept for the next call; for example, newX 3.6 rounds to 4, so 4 is added and -0.4
            // is stored.
            f.g = newX - preferredOffsetX

            // Returns the adjusted delta when the move was out of bounds, and otherwise hands back
            // the input unchanged.
            if (isOutOfBounds) newX else floatValue
        }
        14 -> (target as e3.d0_2).let { m ->
            (obj as e3.a_2).let {
                // The whole update is skipped when v() equals Int.MAX_VALUE.
                if (it.v() != Int.MAX_VALUE) {
                    if (it.c().b) {
                        it.m()
                    }
                    // Each map entry is applied with it.s() as the third argument; a value that is
                    // not a Number fails the cast.
                    val entries = (it.c().i as Map<*, *>).entries.iterator()
                    while (entries.hasNext()) {
                        val entry = entries.next()
                        m.a(entry.key as c3.f_2, (entry.value as Number).toInt(), it.s())
                    }
                    var w = it.s().w
                    // Walks the chain through .w starting at it.s().w and re-applies every key of
                    // m.b(w) with its value from m.c, stopping on reaching m.a.s(). The guard
                    // keeps the do-while body from running once when the chain already starts
                    // there.
                    if (w != m.a.s()) {
                        do {
                            val keys = m.b(w).keys
                            val it2 = keys.iterator()
                            while (it2.hasNext()) {
                                val key2 = it2.next() as c3.f_2
                                val i = m.c(w, key2)
                                m.a(key2, i, w)
                            }
                            w = w.w
                        } while (w != m.a.s())
                    }
                }
                Unit
            }
        }
        15 -> {
            (target as z0.a0_2).a((obj as j2.h_2))
            // Always reports true after the call.
            true
        }
        // True only for a ReviewColumn whose reviewId is not in the set; Integer.valueOf boxes the
        // id to match the set's Int elements, and the set is only read here.
        16 -> (target as HashSet<Int>).let { set ->
            (obj as ColumnItem).let {
                (it is ReviewColumn) && !set.contains(Integer.valueOf(it.reviewId))
            }
        }
        17 -> (target as RssAdapter).let { l ->
            (obj as PopupActionMenu).apply {
                val context = l.context
                MessageFormat.addMenuItem(context, R.string.to_top, this, "top", true)
                MessageFormat.addMenuItem(context, R.string.edit, this, "edit", true)
                MessageFormat.addMenuItem(context, R.string.disable_source, this, "disable", true)
                MessageFormat.addMenuItem(context, R.string.delete, this, "del", true)
                // Same pattern as the explore menu, with edit and disable entries added; only del
                // goes into checkedKeys.
                this.checkedKeys.addAll(arrayOf("del"))
            }
            Unit
        }
        18 -> (target as RssFragment).let { f ->
            (obj as ViewGroup).let { viewGroup ->
                RssItemBinding.inflate(f.getLayoutInflater(), viewGroup).apply {
                    this.nameText.setText(R.string.rule_subscription)
                    this.iconView.setImageResource(R.drawable.image_legado)
                    this.rootView.setOnClickListener(FragmentClickListener(f, 5))
                }
            }
        }
        19 -> (target as f1.q1_2).let { h3 ->
            (obj as p2.b_2).let {
                // Builds a fresh p2.b_2 from the result of h3.d; the incoming value contributes
                // only its a field.
                p2.b_2(h3.d(h3.k, it.a, h3.j))
            }
        }
        20 -> (obj as o2.n_2).A0((target as o2.c_2).a)
        21 -> (target as f3.k_2).let { cc ->
            (obj as e3.h0_2).let { modifier ->
                val view: AndroidComposeView = cc.p
                // Everything below runs only when insetsListener.g.h() is positive; otherwise the
                // modifier is left untouched.
                if (view.insetsListener.g.h() > 0) {
                    modifier.a = true
                    val owner = modifier.d
                    val coordinates = owner.e0()
                    // modifier.b and modifier.c are refilled only when this check against the
                    // fixed constant passes; otherwise their earlier values stay.
                    if (z3.h_2.a(modifier.b, 9223372034707292159L)) {
                        modifier.b = d0.c_2.J(coordinates.x(0L))
                        modifier.c = coordinates.d()
                    }
                    owner.g0().C0.b()
                    val packedValue = coordinates.d()
                    val insetsParams = view.insetsListener.f
                    // Width comes from the upper 32 bits and height from the lower 32; for
                    // example, 0x0000006400000032 gives width 100 and height 50.
                    val width = (packedValue shr 32).toInt()
                    val height = (packedValue and 4294967295L).toInt()
                    for (key in c3.i0_2.b) {
                        val insets = insetsParams.g(key) as c3.j0_2
                        c3.i0_2.a(modifier, (key as c3.h0_2).c, insets.h, width, height)
                        // Every key applies the c/h and d/i pairs, while the f/j and g/k pairs are
                        // added only when insets.b holds true.
                        if (insets.b.value as Boolean) {
                            c3.i0_2.a(modifier, insets.f, insets.j, width, height)
                            c3.i0_2.a(modifier, insets.g, insets.k, width, height)
                        }
                        c3.i0_2.a(modifier, (key as c3.h0_2).d, insets.i, width, height)
                    }
                    val rectStates = view.insetsListener.h
                    if (rectStates.i()) {
                        val keys = view.insetsListener.i
                        val items = rectStates.a
                        val length = rectStates.b
                        // items and keys are read by the same index, so they must stay aligned;
                        // each rect contributes left, top, right and bottom under the keys from b,
                        // d, c and a.
                        for (index in 0 until length) {
                            val rectState = items[index] as t1.k0_2
                            val rectKey = keys.get(index) as c3.i_2
                            val value = rectState.value as Rect
                            modifier.a(rectKey.b(), value.left)
                            modifier.a(rectKey.d(), value.top)
                            modifier.a(rectKey.c(), value.right)
                            modifier.a(rectKey.a(), value.bottom)
                        }
                    }
                }
                Unit
            }
        }
        22 -> (target as z0.j_2).a((obj as l3.m).f)
        23 -> f3.c0_2.p(
            (obj as l3.m),
            (target as Resources)
        )
        24 -> (target as f3.v0_2).let { owner ->
            owner.w ?: f3.e0_2(owner.a_4).also {
                owner.w = it
            }
        }
        25 -> (target as f3.e1_2).let { layer ->
            (obj as s2.d_2).let {
                val canvas = it.U().j()
                val function = layer.d
                // When layer.d is null nothing is drawn, and the branch still returns Unit.
                if (function != null) {
                    function.invoke(canvas, it.U().b as t2.b_2)
                }
                Unit
            }
        }
        26 -> (target as SearchContentActivity).let { searchAct ->
            (obj as Pair<*, *>).let { pair ->
                val book = (pair.first as Book)
                val chapter = (pair.second as BookChapter)
                val current = searchAct.viewModel.book
                if (current != null) {
                    val bookUrl = current.bookUrl
                    // Only results for the book open in the activity are applied; a null current
                    // book or URL, or a different URL, drops the pair.
                    if (bookUrl != null && book.bookUrl == bookUrl) {
                        searchAct.viewModel.fileNames.add(chapter.getFileName())
                        // Passing a payload lets the adapter do a partial rebind of the row at
                        // chapter.index.
                        searchAct.adapter.notifyItemChanged(chapter.index, true)
                    }
                }
                Unit
            }
        }
        // All work runs while holding the lock on concreteType.h, so callers that take this lock
        // create the bucket at most once.
        27 -> (target as h2.v_2).let { concreteType ->
            synchronized<Unit>((concreteType).h, block = {
                ((concreteType).j as h2.u_2).let {
                    val key = it.b
                    val hashValue = it.d
                    var bucket = it.c
                    // The bucket is created lazily, cached in it.c and registered under key
                    // through it.f.m, so later calls reuse it.
                    if (bucket == null) {
                        bucket = z0.z_2()
                        it.c = bucket
                        it.f.m(key, bucket)
                    }
                    it.b(obj, hashValue, key, bucket)
                }
                Unit
            })
        }
        28 -> served.InJar.lambda("PreCompressedKt.i")
        else -> (target as HomeAdapter).let { l ->
            (obj as PopupActionMenu).apply {
                val context = l.context
                MessageFormat.addMenuItem(context, R.string.to_top, this, "top", true)
                MessageFormat.addMenuItem(context, R.string.to_bottom, this, "bottom", true)
                MessageFormat.addMenuItem(context, R.string.delete, this, "del", true)
                // Same menu as the explore branch, built here for the home adapter.
                this.checkedKeys.addAll(arrayOf("del"))
            }
            Unit
        }
    }
}
