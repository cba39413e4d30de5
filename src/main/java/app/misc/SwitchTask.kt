/*
 * Runs one of many small, unrelated actions as a zero-argument function, picked by the integer
 * tag, with first and second cast to whatever that branch expects. Some branches build a lookup of
 * alternative JSON names for a serial descriptor and reject duplicates. Others handle HTTP/2
 * stream and settings callbacks, walk Compose semantics nodes, or refresh accessibility bounds
 * after scrolling. The rest dismiss dialogs, start activities, show toasts or forward input. Tag 3
 * schedules a new tag-4 instance carrying the merged settings, which is the only place one branch
 * hands work to another.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.misc

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.widget.Toast

import androidx.compose.ui.platform.AndroidComposeView

import app.binding2.LoadingDialog
import app.config.AppConfig
import app.input.InputHandler
import app.list.ItemOrder
import app.list.ListModel
import app.parse.AppUtils
import app.parse.FileUtils
import app.state.ValueHolder

import io.ktor.http.CookieEncoding
import io.ktor.http.Url
import io.ktor.server.request.RequestCookies
import io.legado.app.App
import io.legado.app.data.entities.Book
import io.legado.app.lib.permission.PermissionActivity
import io.legado.app.ui.association.FileAssociationActivity
import io.legado.app.ui.book.audio.AudioPlayActivity
import io.legado.app.ui.book.info.BookInfoActivity

import java.io.IOException

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonDecodingException

import okhttp3.internal.platform.Platform

/**
 * The tag chooses the branch in invoke, and first and second must match the types that branch
 * casts them to; a mismatched pairing fails with ClassCastException when invoke runs, not at
 * construction.
 */
class SwitchTask(
    val tag: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {

    /**
     * Builds the tag-27 URL-opening task from handlerData and uriHandler.
     */
    constructor(state: m1.r_2?, handlerData: o3.f_2, uriHandler: f3.k0_2) : this(27, handlerData, uriHandler)

    override operator fun invoke(): Any? {
        return when (tag) {
            0 -> {
                val descriptor = first as wt.e_2
                val json = second as zt.d_2
                val indices = LinkedHashMap<String, Int>()
                val configuration = json.a
                // au.w_2.q runs on the descriptor and json before any element is examined.
                au.w_2.q(descriptor, json)
                val count = descriptor.d()
                for (i in 0 until count) {
                    // Elements with no zt.x_2 annotation yield null names and are skipped by the
                    // continue below.
                    val jsonNames = kp.s_2.K0(descriptor.f(i).filterIsInstance<zt.x_2>()) as zt.x_2?
                    val names = jsonNames?.names ?: continue
                    for (name in names) {
                        // The wording switches to "enum value" only when descriptor.kind equals
                        // wt.h_2.b, so the same check serves both enums and classes.
                        val element: String = if (descriptor.kind == wt.h_2.b) "enum value" else "property"
                        // A name may map to one element only; for example, if elements 0 and 2
                        // both list "id", element 0 is stored first and reaching element 2 throws,
                        // naming both elements.
                        if (name in indices) {
                            val message: String = ("The suggested name '" +
                                name +
                                "' for " +
                                element +
                                " " +
                                descriptor.e(i) +
                                " is already one of the names for " +
                                element +
                                " " +
                                descriptor.e(indices[name]!!) +
                                " in " +
                                descriptor)
                            throw JsonDecodingException(au.w_2.k(-1, message, null, null, null), message, -1, null, null, null)
                        }
                        indices[name] = i
                    }
                }
                // With no alternative names at all, the shared emptyMap is returned instead of the
                // empty LinkedHashMap.
                if (indices.isEmpty()) emptyMap<String, Int>() else indices
            }
            1 -> {
                val callback = first as (Any?) -> Any?
                val holder = second as ValueHolder
                // The callback receives the holder's value at the moment invoke runs, not when the
                // task was built.
                callback.invoke(holder.value)
                Unit
            }
            2 -> {
                val connection = first as bv.r_2
                val stream = second as bv.z_2
                try {
                    // An IOException from the listener is logged at level 4 through the OkHttp
                    // Platform, then PROTOCOL_ERROR is passed to stream.c; a second IOException
                    // from that call is swallowed.
                    connection.a.c(stream)
                } catch (e: IOException) {
                    Platform.get().log("Http2Connection.Listener failure for " + connection.c, 4, e)
                    try {
                        stream.c(bv.a_2.PROTOCOL_ERROR, e)
                    } catch (_: IOException) {
                    }
                }
                Unit
            }
            3 -> {
                val reader = first as bv.q_2
                val settings = second as bv.d0_2
                val result = zp.a0_2()
                val connection = reader.b
                var delta = 0L
                var streamsToNotify: Array<bv.z_2>? = null
                // Locks are taken in the order connection.x, then connection; acquiring them in
                // another order elsewhere could deadlock.
                synchronized(connection.x) {
                    synchronized(connection) {
                        val oldSettings: bv.d0_2 = connection.s
                        // Merge the current peer settings with the received ones
                        val newSettings = bv.d0_2()
                        // Bit i of the a mask marks setting i as present, and b holds the values:
                        // old settings are copied first, then received ones override. For example,
                        // if both set slot 4, the received value wins, while a slot only the old
                        // settings set is kept.
                        for (i in 0 until 10) {
                            if (((1 shl i) and oldSettings.a) != 0) {
                                newSettings.b(i, oldSettings.b[i])
                            }
                        }
                        for (i in 0 until 10) {
                            if (((1 shl i) and settings.a) != 0) {
                                newSettings.b(i, settings.b[i])
                            }
                        }
                        result.a = newSettings
                        // delta is the change in a() between merged and old settings, later added
                        // to every open stream's e field.
                        delta = newSettings.a().toLong() - oldSettings.a()
                        if (delta != 0L && !connection.b.isEmpty()) {
                            // Streams are only collected here, under the lock, and adjusted after
                            // the locks are released.
                            streamsToNotify = connection.b.values.toTypedArray()
                        }
                        connection.s = result.a as bv.d0_2
                        // The tag-4 task reads the merged settings from result on queue
                        // connection.j, so result.a must be set before scheduling.
                        xu.c_2.c(connection.j, connection.c + " onSettings", 0L, SwitchTask(4, connection, result), 6)
                    }
                    try {
                        // connection.x.c runs while still holding the connection.x lock, and an
                        // IOException there makes connection.c get PROTOCOL_ERROR for both code
                        // arguments.
                        connection.x.c(result.a as bv.d0_2)
                    } catch (e: IOException) {
                        val errorCode = bv.a_2.PROTOCOL_ERROR
                        connection.c(errorCode, errorCode, e)
                    }
                }
                val streams = streamsToNotify
                if (streams != null) {
                    for (stream in streams) {
                        // Each stream is adjusted under its own monitor, and notifyAll runs only
                        // when delta is positive, waking threads waiting on that stream.
                        synchronized(stream) {
                            stream.e += delta
                            if (delta > 0L) (stream as java.lang.Object).notifyAll()
                        }
                    }
                }
                Unit
            }
            4 -> {
                val connection = first as bv.r_2
                val result = second as zp.a0_2
                // Runs on the connection.j queue scheduled by tag 3, handing the merged settings
                // to connection.a.a.
                connection.a.a(connection, result.a as bv.d0_2)
                Unit
            }
            5 -> {
                val drawNode = first as e1.o_2
                val drawScope = second as e3.e0_2
                // The value from drawNode.p.a is stored in drawNode.u, so later reads of u use the
                // current draw size and layout direction.
                drawNode.u = drawNode.p.a(drawScope.a.W(), drawScope.layoutDirection, drawScope)
                Unit
            }
            6 -> {
                (first as zp.a0_2).a = e3.h_2.f(second as e1.d0_2, c3.x_2.a)
                Unit
            }
            7 -> {
                val layoutNode = first as e3.c0_2
                val configRef = second as zp.a0_2
                val nodes = layoutNode.B0
                // The aggregate check on nodes.f skips the whole chain when no node carries flag
                // bit 8.
                if ((nodes.f.d_3 and 8) != 0) {
                    var node: j2.i_2? = nodes.e
                    while (node != null) {
                        if ((node.c and 8) != 0) {
                            var child: j2.i_2? = node
                            var stack: u1.e_2? = null
                            while (child != null) {
                                // Each e3.s1_2 node writes into configRef.a: when m() is true, a
                                // new l3.j_2 with d set replaces the held value first, and e0()
                                // sets c on whatever is held.
                                if (child is e3.s1_2) {
                                    if (child.m()) {
                                        val next = l3.j_2()
                                        configRef.a = next
                                        next.d = true
                                    }
                                    if (child.e0()) {
                                        (configRef.a as l3.j_2).c = true
                                    }
                                    child.x(configRef.a as l3.u_2)
                                } else if ((child.c and 8) != 0 && child is e3.g_2) {
                                    // A delegating node's children with bit 8 are counted. Exactly
                                    // one child replaces child directly without using the stack;
                                    // with two or more, the current child and each further match
                                    // are pushed onto a stack allocated lazily with room for 16.
                                    var delegated: j2.i_2? = child.p
                                    var count = 0
                                    while (delegated != null) {
                                        if ((delegated.c and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                child = delegated
                                            } else {
                                                if (stack == null) {
                                                    stack = u1.e_2(arrayOfNulls<j2.i_2>(16))
                                                }
                                                if (child != null) {
                                                    stack.b(child)
                                                    child = null
                                                }
                                                stack.b(delegated)
                                            }
                                        }
                                        delegated = delegated.f
                                    }
                                    // The continue skips e3.h_2.s, so a single delegate is
                                    // processed next in the inner loop; with none or several, the
                                    // next child comes from e3.h_2.s(stack).
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                child = e3.h_2.s(stack)
                            }
                        }
                        node = node.e
                    }
                }
                Unit
            }
            8 -> {
                val dialog = first as androidx.fragment.app.i_2
                val book = second as Book
                // Passes the book's name, author and bookUrl as extras, then calls dialog.Y(false,
                // false) after the activity is started.
                val intent = Intent(dialog.requireContext(), BookInfoActivity::class.java)
                intent.putExtra("name", book.name)
                intent.putExtra("author", book.author)
                intent.putExtra("bookUrl", book.bookUrl)
                dialog.startActivity(intent)
                dialog.Y(false, false)
                Unit
            }
            9 -> {
                val activity = first as FileAssociationActivity
                val uri = second as Uri
                activity.viewModel.handleUri(uri)
                Unit
            }
            10 -> {
                val dialog = first as LoadingDialog
                val fragment = second as androidx.fragment.app.i_2
                // Tags 10 to 16 all do the same thing: dismiss the loading dialog, then call
                // fragment.X().
                dialog.dismiss()
                fragment.X()
                Unit
            }
            11 -> {
                val dialog = first as LoadingDialog
                val fragment = second as androidx.fragment.app.i_2
                dialog.dismiss()
                fragment.X()
                Unit
            }
            12 -> {
                val dialog = first as LoadingDialog
                val fragment = second as androidx.fragment.app.i_2
                dialog.dismiss()
                fragment.X()
                Unit
            }
            13 -> {
                val dialog = first as LoadingDialog
                val fragment = second as androidx.fragment.app.i_2
                dialog.dismiss()
                fragment.X()
                Unit
            }
            14 -> {
                val dialog = first as LoadingDialog
                val fragment = second as androidx.fragment.app.i_2
                dialog.dismiss()
                fragment.X()
                Unit
            }
            15 -> {
                val dialog = first as LoadingDialog
                val fragment = second as androidx.fragment.app.i_2
                dialog.dismiss()
                fragment.X()
                Unit
            }
            16 -> {
                val dialog = first as LoadingDialog
                val fragment = second as androidx.fragment.app.i_2
                dialog.dismiss()
                fragment.X()
                Unit
            }
            17 -> AndroidComposeView.d(first as AndroidComposeView, second as KeyEvent)
            18 -> {
                val scrollScope = first as f3.o1_2
                val delegate = second as f3.u_2
                val oldX: l3.h_2? = scrollScope.e
                val oldY: l3.h_2? = scrollScope.f
                val oldXValue: Float? = scrollScope.c
                val oldYValue: Float? = scrollScope.d
                // Each delta is the axis's current value from a.invoke() minus the value recorded
                // on the previous run; for example, recorded 100f and now 140f gives 40f. A
                // missing axis or missing recorded value counts as 0.
                val deltaX = if (oldX != null && oldXValue != null) (oldX.a.invoke() as Number).toFloat() - oldXValue else 0.0f
                val deltaY = if (oldY != null && oldYValue != null) (oldY.a.invoke() as Number).toFloat() - oldYValue else 0.0f
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val changes: Int = delegate.A(scrollScope.a)
                    // The screen bounds of the nodes with ids delegate.k and delegate.l are
                    // refreshed; an IllegalStateException while computing bounds leaves that
                    // node's bounds as they were.
                    val bPropsNode = delegate.s().b(delegate.k) as l3.n_2?
                    if (bPropsNode != null) {
                        try {
                            val info = delegate.m_3
                            if (info != null) {
                                val rect = delegate.k(bPropsNode)
                                info.a.setBoundsInScreen(rect)
                            }
                        } catch (_: IllegalStateException) {
                        }
                    }
                    val aPropsNode = delegate.s().b(delegate.l) as l3.n_2?
                    if (aPropsNode != null) {
                        try {
                            val info = delegate.n
                            if (info != null) {
                                val rect = delegate.k(aPropsNode)
                                info.a.setBoundsInScreen(rect)
                            }
                        } catch (_: IllegalStateException) {
                        }
                    }
                    delegate.d.invalidate()
                    val nodeToCallback = delegate.s().b(changes) as l3.n_2?
                    if (nodeToCallback != null) {
                        val outerSemanticsNode = nodeToCallback.a
                        if (outerSemanticsNode != null) {
                            val layoutNode = outerSemanticsNode.c
                            if (layoutNode != null) {
                                // Scroll state is stored in p and q, keyed by the id from
                                // delegate.A, only when the node reaches a layout node.
                                if (oldX != null) {
                                    delegate.p.g(changes, oldX)
                                }
                                if (oldY != null) {
                                    delegate.q.g(changes, oldY)
                                }
                                delegate.w(layoutNode)
                            }
                        }
                    }
                }
                // The current values are always recorded, even with no change, so the next run
                // measures from here.
                if (oldX != null) scrollScope.c = oldX.a.invoke() as Float?
                if (oldY != null) scrollScope.d = oldY.a.invoke() as Float?
                Unit
            }
            19 -> {
                val dialog = first as LoadingDialog
                val fragment = second as androidx.fragment.app.i_2
                dialog.dismiss()
                // Before closing, a result under the key "auto_task_imported", built by h0.e_2.a
                // from refresh set to true, goes to the parent fragment manager.
                fragment.parentFragmentManager.b0("auto_task_imported", h0.e_2.a(Pair("refresh", true)))
                fragment.X()
                Unit
            }
            20 -> {
                val app = first as App
                val message = second as String
                runCatching {
                    // A cached toast is reused, with new text and a long duration, unless none
                    // exists or AppConfig.recreateToast is set; runCatching swallows any failure.
                    if (AppUtils.toast == null || AppConfig.recreateToast) {
                        AppUtils.toast = android.widget.Toast.makeText(app, message, Toast.LENGTH_LONG)
                    } else {
                        AppUtils.toast?.setText(message)
                        AppUtils.toast?.setDuration(Toast.LENGTH_LONG)
                    }
                    AppUtils.toast?.show()
                }
                Unit
            }
            21 -> {
                val activity = first as AudioPlayActivity
                val text = second as String
                FileUtils.handleText(activity, text)
                Unit
            }
            22 -> {
                val boundsProvider = first as (() -> Any?)?
                val element = second as e3.b1_2?
                if (boundsProvider != null) {
                    // A non-null result from the provider wins. Otherwise, when element.B0().n is
                    // true, a value is built from ts.f_2.a; else null is returned. A null element
                    // with no provider result throws at the !! cast.
                    val found = boundsProvider.invoke() as p2.c_2?
                    if (found != null) return found
                }
                if (element!!.B0().n) {
                    return ts.f_2.a(0L, fg.a_2.E(element.c))
                }
                null
            }
            23 -> {
                val activity = first as PermissionActivity
                val permissions = second as Array<String>
                // Launches the coroutine in the scope that z5.v0_2.g returns for this activity.
                z5.v0_2.g(activity).launch(block = f3.l1_2(activity, permissions, null, 14))
                Unit
            }
            24 -> {
                val scope = first as ProducerScope<Any?>
                val model = second as ListModel
                // trySend does not suspend, and its result is ignored, so a list the channel does
                // not accept is dropped.
                scope.trySend(
                    kp.s_2.z0(model.items.value as List<*>, kp.s_2.N0(model.extraItems, ItemOrder(25)))
                )
                Unit
            }
            25 -> served.InJar.lambda("RequestCookies.a")
            26 -> {
                val state = first as m1.r_2?
                var result = second as o3.h_2?
                if (state != null) {
                    val callbacks = state.c
                    val empty = callbacks.isEmpty()
                    var current: o3.h_2? = state.b
                    // Callbacks run in list order on one shared event, and event.b after the last
                    // one becomes the new state.b. With no callbacks, state.b stays unchanged.
                    if (!empty) {
                        val event = m1.o_2(current)
                        val callbackCount = callbacks.size
                        for (i in 0 until callbackCount) {
                            (callbacks[i] as (m1.o_2) -> Any?).invoke(event)
                        }
                        current = event.b
                    }
                    state.b = current
                    // A null current keeps the passed-in second as the result.
                    if (current != null) {
                        result = current
                    }
                }
                result
            }
            27 -> {
                val handlerData = first as o3.f_2
                val uriHandler = second as f3.k0_2
                val annotation = handlerData.a as o3.n_2
                // Only o3.m annotations open anything. A missing handler activity is turned into
                // an IllegalArgumentException and then caught, so the click silently does nothing.
                if (annotation is o3.m) {
                    try {
                        val url: String = annotation.a
                        try {
                            uriHandler.a.startActivity(
                                Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse(url)
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            throw IllegalArgumentException("Can't open " + url + ".", e)
                        }
                    } catch (_: IllegalArgumentException) {
                    }
                }
                Unit
            }
            28 -> served.InJar.lambda("Url.b")
            else -> {
                // Every tag not matched above, including any unknown value, is treated as
                // InputHandler input.
                val handler = first as InputHandler
                val input = second as String
                handler.handleInput(input)
                Unit
            }
        }
    }
}
