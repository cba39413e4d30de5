/*
 * Bundles many unrelated callback roles into one class: each instance holds a role number, kind,
 * and one target object, and every method casts target to the type its role needs, so an instance
 * only works for the methods that match how it was built. Logging calls funnel through log, which
 * asks the target logger whether a level is on before running the message builder. The
 * JSON-provider methods read and edit plain Maps and Lists and parse text through the target
 * mapper. UI callbacks dispatch on kind to search screens, activity orientation, finishing
 * activities, delayed submenu switches, drawers and window insets, while look walks state
 * transitions recursively to collect token sets. Both fields are vals, so no call order is needed
 * beyond building the instance with a matching kind and target.
 */
package app.bridge

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Region
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.changesource.ChangeSourceDialog as ChangeSourceFragment
import app.changesource.ChapterListFragment
import com.jayway.jsonpath.InvalidJsonException
import com.jayway.jsonpath.JsonPathException
import d5.a0_2
import d5.k2_2
import d5.m1_2
import e3.i0_2
import filterlist.FilterListPage
import gq.e0_2
import io.legado.app.ui.book.toc.TocActivity
import io.legado.app.ui.book.toc.rule.TxtTocRuleActivity
import io.legado.app.ui.browser.WebViewActivity
import io.legado.app.ui.rss.read.ReadRssActivity
import io.legado.app.ui.rss.source.manage.RssSourceActivity
import `is`.x_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.util.BitSet
import java.util.Objects
import app.bridge.g_2
import app.bridge.n_2
import kotlinx.coroutines.launch
import net.minidev.json.parser.ParseException
import ov.b1_2
import ov.h0_2
import ov.h1_2
import ov.o0_2
import ov.s0_2
import ov.t0_2
import app.mcp.factory.q_2
import pq.j0_2
import pq.r_2
import pq.s_2
import pq.w_2
import q.e2_2
import q.r1_2
import rsssource.RssSourceBlock
import searchable.SearchablePage
import sq.u_2
import sq.y_2
import toc.ChapterSearchBlock
import z5.v0_2

/**
 * Each instance serves one role; a method called on an instance whose target is not the type that
 * method casts to fails at the cast.
 */
class DispatchHolder : n_2, e2_2, r_2, jh.b_2, bk.h_2, j0_2, mg.a_2, ga.c_2, o6.e_2, rs.a_2, r1_2, a0_2,
    e5.n_2, com.jayway.jsonpath.spi.json.AbstractJsonProvider {
    /**
     * Read by close, l, m, o and toString to pick their branch, and by the kind-only constructor
     * to pick which object target holds; the key-checking constructor always sets it to 25.
     */
    val kind: Int
    /**
     * The one collaborator every method casts to its own expected type; it is fixed at
     * construction.
     */
    val target: Any?

    constructor(params: bg.b_2?, publicKeys: Array<ByteArray?>) {
        kind = 25
        // Checks run in this order: null params, then any null key, then the key count against
        // params.c, then each key's length against params.b; each failure logs a message and
        // throws NullPointerException.
        if (params == null) {
            d5.j_2.j("params == null")
            throw NullPointerException()
        }
        for (index in publicKeys.indices) {
            if (publicKeys[index] == null) {
                d5.j_2.j("publicKey byte array == null")
                throw NullPointerException()
            }
        }
        if (publicKeys.size != params.c) {
            i6.n_2.v("wrong publicKey size")
            throw NullPointerException()
        }
        for (index in publicKeys.indices) {
            if (publicKeys[index]!!.size != params.b) {
                i6.n_2.v("wrong publicKey format")
                throw NullPointerException()
            }
        }
        // Reached only after every key has passed both the count check and the length check.
        target = nu.f_2.e(publicKeys)
    }

    /**
     * General form, where the caller supplies both the role number and the object that role works
     * on.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 16, 18 and 21 build their own target; any other kind gets an empty Region, which
        // within this class only setRegion uses.
        this.target = when (kind) {
            16 -> ou.h_2.c.c as ng.a_2
            18 -> na.r_2(500L)
            21 -> fj.g1_2(16)
            else -> Region()
        }
    }

    /**
     * Like the other r_2-returning methods here, it ignores its input and returns this instance so
     * calls can be chained; d is the only one of them that checks its argument.
     */
    override fun A(): r_2 {
        return this
    }

    /**
     * B, H, s and x pass a message with no cause to the debug, warn, error and info paths; C and y
     * do the same for error and warn but keep the throwable.
     */
    override fun B(message: yp.a_2?) {
        logDebug(message, null)
    }

    override fun C(message: yp.a_2?, e: Throwable?) {
        logError(message, e)
    }

    override fun D(value: u_2?): r_2 {
        return this
    }

    override fun E(value: dr.n_2): r_2 {
        return this
    }

    /**
     * Removes callbacks that t posted with this builder as their token, so a pending delayed
     * submenu switch for that builder does not run.
     */
    override fun F(builder: MenuBuilder?, item: MenuItem?) {
        (target as p.f_2).f.removeCallbacksAndMessages(builder)
    }

    override fun G(type: x_2): r_2 {
        return this
    }

    override fun H(message: yp.a_2?) {
        logWarn(message, null)
    }

    /**
     * Builds the message with il.g_2 and tag 1 and no cause; x does the same with tag 2 for info.
     */
    override fun I(message: yp.a_2?) {
        val builder = il.g_2(1, message)
        log(jh.g_2.TRACE, builder)
    }

    override fun K(): r_2 {
        return this
    }

    // Walks the transitions leaving state and adds every reachable token set to lookSet.
    fun look(state: ov.i_2?, context: o0_2?, lookSet: qv.d_2, lookBusy: HashSet<Any?>, calledRuleStack: BitSet) {
        // target must be an ov.a_2 for this role; its b bounds the token range used below, and its
        // c list is indexed by context.d values to find the next state to visit.
        val atn = target as ov.a_2
        val maxTokenType = atn.b
        var index = 0
        // lookBusy keeps each (state, 0, context) triple seen; when add returns false the call
        // does nothing, so revisiting the same pair ends the recursion.
        if (lookBusy.add(ov.b_2(state, 0, context))) {
            // With no state, a null context records -2 and a context whose f() is true records -1;
            // any other context falls through to state!! below, which throws.
            if (state == null) {
                if (context == null) {
                    lookSet.a(-2)
                    return
                }
                if (context.f()) {
                    lookSet.a(-1)
                    return
                }
            }
            // An s0_2 state ends with -2 or -1 the same way; a context other than o0_2.b is
            // unwound by visiting, for each of its h() entries, the state at atn.c[context.d(i)]
            // with context.c(i).
            if (state is s0_2) {
                if (context == null) {
                    lookSet.a(-2)
                    return
                }
                if (context.f()) {
                    lookSet.a(-1)
                    return
                }
                if (context !== o0_2.b) {
                    // The state.c bit is cleared while those entries are visited so they are not
                    // blocked by it, and restored to its earlier value on both normal and failing
                    // exit.
                    val wasCalled = calledRuleStack.get(state.c)
                    try {
                        calledRuleStack.clear(state.c)
                        while (index < context.h()) {
                            look(
                                (atn.c as ArrayList<*>)[context.d(index)] as ov.i_2,
                                context.c(index),
                                lookSet,
                                lookBusy,
                                calledRuleStack
                            )
                            index++
                        }
                    } catch (e: Throwable) {
                        if (wasCalled) {
                            calledRuleStack.set(state.c)
                        }
                        throw e
                    }
                    // Both branches return, so such a state never reaches the transition loop;
                    // only with context o0_2.b does an s0_2 state scan its own transitions.
                    if (wasCalled) {
                        calledRuleStack.set(state.c)
                        return
                    }
                    return
                }
            }
            val current = state!!
            val size = current.e.size
            // Each transition goes to the first branch it matches, in this order: exact class
            // t0_2, ov.j_2, b() true, exact class h1_2, then the set case.
            for (transitionIndex in 0 until size) {
                val transition = current.c(transitionIndex)
                if (transition.javaClass == t0_2::class.java) {
                    val ruleTransition = transition as t0_2
                    // A t0_2 whose ruleTransition.a.c bit is already set is skipped, which blocks
                    // endless recursion through the same number; otherwise the bit is set only for
                    // the nested call and cleared in finally.
                    if (!calledRuleStack.get(ruleTransition.a.c)) {
                        // Recursion continues from transition.a with a context built by b1_2.i
                        // from the current one and ruleTransition.c.b.
                        val newContext = b1_2.i(context, ruleTransition.c.b)
                        try {
                            calledRuleStack.set(ruleTransition.a.c)
                            look(transition.a, newContext, lookSet, lookBusy, calledRuleStack)
                        } finally {
                            calledRuleStack.clear(ruleTransition.a.c)
                        }
                    }
                } else if (transition is ov.j_2) {
                    look(transition.a, context, lookSet, lookBusy, calledRuleStack)
                } else if (transition.b()) {
                    look(transition.a, context, lookSet, lookBusy, calledRuleStack)
                } else if (transition.javaClass == h1_2::class.java) {
                    // An h1_2 transition adds the range built by b(1, maxTokenType), whatever the
                    // transition holds.
                    val allTokens = qv.d_2()
                    allTokens.b(1, maxTokenType)
                    lookSet.c(allTokens)
                } else {
                    var set = transition.c()
                    if (set != null) {
                        // For an h0_2 transition set is replaced by its complement within
                        // 1..maxTokenType; an empty vocabulary makes set null before lookSet.c
                        // receives it, and an empty set becomes the whole vocabulary.
                        if (transition is h0_2) {
                            val vocabulary = qv.d_2()
                            vocabulary.b(1, maxTokenType)
                            if (vocabulary.e()) {
                                set = null
                            } else if (set.e()) {
                                set = qv.d_2(vocabulary)
                            } else if (vocabulary.e()) {
                                set = qv.d_2()
                            } else {
                                // Removes the intervals of set from the full token range.
                                val result = qv.d_2(vocabulary)
                                val removed = set.a
                                if (!set.e()) {
                                    // Example: vocabulary [1..10] minus [3..4, 8..12]: 3..4 splits
                                    // 1..10 into 1..2 and 5..10 and the removed index advances;
                                    // 8..12 then trims 5..10 to 5..7 and, having no after piece,
                                    // moves to the next result slot, which ends the walk with
                                    // [1..2, 5..7].
                                    var resultIndex = 0
                                    var removedIndex = 0
                                    while (true) {
                                        val resultIntervals = result.a
                                        if (resultIndex >= resultIntervals.size || removedIndex >= removed.size) {
                                            break
                                        }
                                        val interval = resultIntervals[resultIndex] as qv.c_2
                                        val removing = removed[removedIndex] as qv.c_2
                                        val removeEnd = removing.b
                                        val intervalStart = interval.a
                                        // A removed interval that ends before this one starts
                                        // cannot overlap it, so only removedIndex advances.
                                        if (removeEnd >= intervalStart) {
                                            val removeStart = removing.a
                                            val intervalEnd = interval.b
                                            // A removed interval that starts past this one's end
                                            // leaves it whole; the next result interval is tried
                                            // against the same removed interval.
                                            if (removeStart > intervalEnd) {
                                                resultIndex++
                                                continue
                                            }
                                            val before = if (removeStart > intervalStart) {
                                                qv.c_2(intervalStart, removeStart - 1)
                                            } else {
                                                null
                                            }
                                            val after = if (removeEnd < intervalEnd) {
                                                qv.c_2(removeEnd + 1, intervalEnd)
                                            } else {
                                                null
                                            }
                                            // No pieces means the removal covers the interval, so
                                            // it is deleted and the index stays on the element
                                            // that moves into its slot; only an after piece
                                            // replaces it and falls through to advance
                                            // removedIndex.
                                            if (before == null) {
                                                if (after == null) {
                                                    resultIntervals.removeAt(resultIndex)
                                                    continue
                                                }
                                                resultIntervals[resultIndex] = after
                                            } else {
                                                // Only a before piece means the removal may reach
                                                // into later intervals, so the same removed interval
                                                // is tried on the next one.
                                                if (after == null) {
                                                    resultIntervals[resultIndex] = before
                                                    resultIndex++
                                                    continue
                                                }
                                                resultIntervals[resultIndex] = before
                                                resultIndex++
                                                resultIntervals.add(resultIndex, after)
                                            }
                                        }
                                        removedIndex++
                                    }
                                }
                                set = result
                            }
                        }
                        lookSet.c(set)
                    }
                }
            }
        }
    }

    /**
     * Asks the target logger whether the level is on before running messageBuilder, so the message
     * is never built for a disabled level.
     */
    fun log(level: jh.g_2, messageBuilder: yp.l_2) {
        val logger = target as c00.b_2
        // Ordinals 0 to 4 each query a different logger method, ordinal 5 is never enabled, and
        // any other ordinal calls lv.a_2.t() and returns without logging.
        val enabled: Boolean = when (level.ordinal) {
            0 -> logger.C(null)
            1 -> logger.j(null)
            2 -> logger.E(null)
            3 -> logger.i(null)
            4 -> logger.t(null)
            5 -> false
            else -> {
                lv.a_2.t()
                return
            }
        }
        if (enabled) {
            // The builder fills event.a and event.b, which become the message and cause of the
            // write call chosen by the same ordinal.
            val event = jh.d_2()
            messageBuilder.invoke(event)
            val message = event.a
            val cause = event.b
            when (level.ordinal) {
                0 -> logger.m(null, message, cause)
                1 -> logger.q(null, message, cause)
                2 -> logger.n(null, message, cause)
                3 -> logger.o(null, message, cause)
                4 -> logger.v(null, message, cause)
                5 -> {
                }
                else -> lv.a_2.t()
            }
        }
    }

    /**
     * logDebug, logError and logWarn differ only in the tag 0, 1 or 2 given to jh.a_2 and in the
     * level; all three keep the cause.
     */
    fun logDebug(message: yp.a_2?, cause: Throwable?) {
        val builder = jh.a_2(message, cause, 0)
        log(jh.g_2.DEBUG, builder)
    }

    fun logError(message: yp.a_2?, cause: Throwable?) {
        val builder = jh.a_2(message, cause, 1)
        log(jh.g_2.ERROR, builder)
    }

    /**
     * A missing key returns the marker mg.a_2.q0 instead of null, so a key present with a null
     * value stays distinct from an absent key.
     */
    override fun getMapValue(obj: Any?, key: String?): Any? {
        val map = obj as Map<Any?, Any?>
        if (!map.containsKey(key)) {
            return mg.a_2.q0
        }
        return map[key]
    }

    /**
     * Lists have no property keys and throw; anything else must be a Map with String keys or the
     * cast fails.
     */
    override fun getPropertyKeys(obj: Any?): Collection<String> {
        if (obj is List<*>) {
            throw UnsupportedOperationException()
        }
        return (obj as Map<String, *>).keys
    }

    /**
     * Length is element count for lists, key count for maps and character count for strings, so a
     * map with keys a and b gives 2 and "abc" gives 3; null or any other type throws naming its
     * class or null.
     */
    override fun length(obj: Any?): Int {
        if (obj is List<*>) {
            return obj.size
        }
        if (obj is Map<*, *>) {
            return getPropertyKeys(obj).size
        }
        if (obj !is String) {
            throw JsonPathException(
                "length operation cannot be applied to " + (if (obj != null) obj.javaClass.name else "null")
            )
        }
        return obj.length
    }

    /**
     * Parse errors become InvalidJsonException and an unknown charset name becomes
     * JsonPathException; target must be the ng.a_2 that kind 16 sets up.
     */
    override fun parse(stream: InputStream, charset: String): Any? {
        try {
            return qu.a_2(-8193).a(InputStreamReader(stream, charset), target as ng.a_2)
        } catch (e: ParseException) {
            throw InvalidJsonException(e)
        } catch (e: UnsupportedEncodingException) {
            throw JsonPathException(e)
        }
    }

    /**
     * Reuses the parser's reader c, creating and storing one on first use, then points it at the
     * whole text by setting B to the string and A to its length before reading with the mapper.
     */
    override fun parse(json: String): Any? {
        try {
            val parser = qu.a_2(-8193)
            val mapper: su.g_2 = target as ng.a_2
            var reader = parser.c
            if (reader == null) {
                reader = qu.d_2(-8193)
                parser.c = reader
            }
            reader.B = json
            reader.A = json.length
            return reader.c(mapper)
        } catch (e: ParseException) {
            throw InvalidJsonException(e)
        }
    }

    /**
     * Maps remove by the key's string form; otherwise obj must be a mutable list and key an index,
     * used as is when Int or parsed from its text, so non-numeric text throws
     * NumberFormatException.
     */
    override fun removeProperty(obj: Any?, key: Any) {
        if (obj is Map<*, *>) {
            (obj as MutableMap<Any?, Any?>).remove(key.toString())
            return
        }
        (obj as MutableList<*>).removeAt(if (key is Int) key else Integer.parseInt(key.toString()))
    }

    /**
     * Copies bounds fields a to d into the Region target that the kind-only constructor creates
     * for kinds other than 16, 18 and 21.
     */
    fun setRegion(bounds: z3.i_2) {
        (target as Region).set(bounds.a, bounds.b, bounds.c, bounds.d)
    }

    /**
     * An index equal to the size appends, so a three-element list grows at index 3; other indexes
     * go through the list's set, and non-lists throw UnsupportedOperationException.
     */
    override fun setArrayIndex(array: Any?, index: Int, value: Any?) {
        if (array !is List<*>) {
            throw UnsupportedOperationException()
        }
        val list = array as MutableList<Any?>
        if (index == list.size) {
            list.add(value)
            return
        }
        list[index] = value
    }

    /**
     * Only maps take properties, stored under key.toString(), and a null key throws from !!; a
     * non-map throws JsonPathException carrying its class name.
     */
    override fun setProperty(obj: Any, key: Any?, value: Any?) {
        if (obj !is Map<*, *>) {
            StringBuilder("setProperty operation cannot be used with ").append(obj)
            val name = obj.javaClass.name
            throw JsonPathException(name)
        }
        (obj as MutableMap<Any?, Any?>)[key!!.toString()] = value
    }

    /**
     * Only lists can be iterated; the list passed in is returned itself.
     */
    override fun toIterable(obj: Any): Iterable<*> {
        if (obj !is List<*>) {
            StringBuilder("Cannot iterate over ").append(obj)
            val name = obj.javaClass.name
            throw JsonPathException(name)
        }
        return obj
    }

    /**
     * Both factories need an su.g_2 target and delegate to its real object.
     */
    override fun createArray(): Any? = (target as su.g_2).real.createArray()

    override fun createMap(): Any? = (target as su.g_2).real.createObject()

    /**
     * Maps and lists go to their own writers with style ou.g_2.f, numbers and booleans are written
     * into a StringBuilder, and any other value is passed to i6.n_2.l with a message while null is
     * returned.
     */
    override fun toJson(obj: Any): String? {
        if (obj is Map<*, *>) {
            return ou.d_2.c(obj, ou.g_2.f)
        }
        if (obj is List<*>) {
            return ou.a_2.a(obj, ou.g_2.f)
        }
        if (obj !is Number && obj !is Boolean) {
            i6.n_2.l(obj.javaClass.name + " can not be converted to JSON")
            return null
        }
        val style = ou.h_2.a
        val builder = StringBuilder()
        try {
            ou.h_2.a(obj, builder, style)
        } catch (e: IOException) {
            // writing into a StringBuilder does not fail
        }
        return builder.toString()
    }

    /**
     * Sends message to the debug path with e as its cause.
     */
    override fun a(e: Throwable?, message: q_2?) {
        logDebug(message, e)
    }

    fun logWarn(message: yp.a_2?, cause: Throwable?) {
        val builder = jh.a_2(message, cause, 2)
        log(jh.g_2.WARN, builder)
    }

    override fun b(list: List<*>?): r_2 {
        return this
    }

    /**
     * Reads the JSON provider from target's a and casts it to DispatchHolder, so a provider of
     * another class makes the call throw; the result only says whether o is a List.
     */
    override fun b0(o: Any?): Boolean {
        (target as g_2).a.jsonProvider() as DispatchHolder
        return o is List<*>
    }

    /**
     * Hands back the target itself as the built value, so this role needs a ks.c_2 target.
     */
    override fun build(): s_2 {
        return target as ks.c_2
    }

    override fun c(source: pq.j_2?): r_2 {
        return this
    }

    /**
     * Kind 11 finishes a ReadRssActivity target; every other kind expects a WebViewActivity.
     */
    override fun close() {
        when (kind) {
            11 -> (target as ReadRssActivity).finish()
            else -> (target as WebViewActivity).finish()
        }
    }

    /**
     * Zero throws NullPointerException; any other value is ignored.
     */
    override fun d(flags: Int): r_2 {
        if (flags == 0) {
            throw NullPointerException()
        }
        return this
    }

    /**
     * Acts only when the insets differ from those stored in coordinatorLayout.n: it stores them,
     * sets o when d() is positive, and lets the layout skip drawing only if o is false and there
     * is no background; e.g. d() of 24 sets o and keeps drawing on.
     */
    override fun f(view: View?, rootWindowInsetsCompat: k2_2): k2_2 {
        val insetsImpl = rootWindowInsetsCompat.a
        val coordinatorLayout = target as CoordinatorLayout
        if (!Objects.equals(coordinatorLayout.n, rootWindowInsetsCompat)) {
            coordinatorLayout.n = rootWindowInsetsCompat
            val inset = rootWindowInsetsCompat.d()
            var noBackground = true
            coordinatorLayout.o = inset > 0
            val willDraw = !coordinatorLayout.o
            if (coordinatorLayout.background != null) {
                noBackground = false
            }
            coordinatorLayout.setWillNotDraw(willDraw and noBackground)
            if (!insetsImpl.o()) {
                for (index in 0 until coordinatorLayout.childCount) {
                    val childAt = coordinatorLayout.getChildAt(index)
                    if (childAt.fitsSystemWindows) {
                        val layoutParams = childAt.layoutParams as p4.e_2
                        if (layoutParams.a != null && insetsImpl.o()) {
                            break
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout()
        }
        return rootWindowInsetsCompat
    }

    override fun g(value: sr.e_2?): r_2 {
        return this
    }

    /**
     * Copies the stream into file through a 65536-byte buffer taken from the i0_2 pool; the result
     * is true only when every write and the close finish, and the buffer goes back to the pool in
     * finally on every path.
     */
    override fun h(data: Any, file: File, options: ga.i_2?): Boolean {
        val inputStream = data as InputStream
        val arrayPool = target as i0_2
        val buffer = arrayPool.h(65536, ByteArray::class.java) as ByteArray
        var success = false
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
            }
            // Closing inside try makes a failing close count as failure; the close in finally
            // covers the error path, and its own exception is ignored.
            outputStream.close()
            success = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", 3)
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                    // already closed or unusable
                }
            }
            arrayPool.l(buffer)
        }
        return success
    }

    override fun i(): r_2 {
        return this
    }

    override fun j(value: w_2?): r_2 {
        return this
    }

    override fun k(): r_2 {
        return this
    }

    /**
     * Kind 11 targets a ReadRssActivity, other kinds a WebViewActivity; any, unlock and
     * unspecified follow the sensor, portrait and portrait-primary both map to plain portrait, and
     * unknown strings clear the request.
     */
    override fun l(orientationString: String) {
        val activity: Activity = if (kind == 11) target as ReadRssActivity else target as WebViewActivity
        activity.requestedOrientation = when (orientationString) {
            "any", "unlock", "unspecified" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
            "landscape" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            "landscape-primary" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            "landscape-secondary" -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            "portrait" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            "portrait-primary" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            "portrait-secondary" -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Passes the search text to the screen chosen by kind; kinds 1, 2 and 20 hand key to the
     * target as is, null included.
     */
    override fun m(key: String?) {
        when (kind) {
            1 -> {
                val mChangeSourceFragment = target as ChangeSourceFragment
                mChangeSourceFragment.viewModel.search(key)
            }
            2 -> {
                val mChapterListFragment = target as ChapterListFragment
                mChapterListFragment.viewModel.search(key)
            }
            // Kind 3 requires a non-null key and searches the selected tab: tabs 1 and 2 use
            // secondTabFragment and bookmarkFragment if present, and any other tab cancels the
            // chapter list's running search before launching a new one, so only the latest text
            // runs.
            3 -> {
                val text = key!!
                val tocActivity = target as TocActivity
                tocActivity.viewModel
                when (tocActivity.tabLayout.selectedTabPosition) {
                    1 -> {
                        val secondTabFragment = tocActivity.viewModel.secondTabFragment
                        secondTabFragment?.search(text)
                    }
                    2 -> {
                        val bookmarkFragment = tocActivity.viewModel.bookmarkFragment
                        bookmarkFragment?.search(text)
                    }
                    else -> {
                        val chapterListFragment = tocActivity.viewModel.chapterListFragment
                        if (chapterListFragment != null) {
                            chapterListFragment.searchJob?.cancel()
                            chapterListFragment.searchJob = v0_2.g(chapterListFragment).launch(
                                block = ChapterSearchBlock(chapterListFragment, text, false, null)
                            )
                        }
                    }
                }
            }
            // Kinds 9 and 10 store the trimmed key, with null becoming an empty string, and then
            // refresh the list.
            9 -> {
                val txtTocRuleActivity = target as TxtTocRuleActivity
                txtTocRuleActivity.searchKey = key?.trim() ?: ""
                txtTocRuleActivity.refreshList()
            }
            10 -> {
                val filterListPage = target as FilterListPage
                filterListPage.searchKey = key?.trim() ?: ""
                filterListPage.refreshList()
            }
            20 -> {
                (target as SearchablePage).search(key)
            }
            else -> {
                // Every unlisted kind expects an RssSourceActivity and likewise cancels its
                // searchJob before starting one for the new key.
                val rssSourceActivity = target as RssSourceActivity
                rssSourceActivity.searchJob?.cancel()
                rssSourceActivity.searchJob = v0_2.g(rssSourceActivity).launch(
                    block = RssSourceBlock(9, rssSourceActivity, key, null)
                )
            }
        }
    }

    override fun n(): r_2 {
        return this
    }

    /**
     * Returns false for every kind; kind 3 also throws if query is null.
     */
    override fun o(query: String?): Boolean {
        when (kind) {
            1, 2 -> {
            }
            3 -> {
                query!!
                (target as TocActivity).viewModel
            }
            else -> return false
        }
        return false
    }

    override fun q(): r_2 {
        return this
    }

    /**
     * Needs the fj.g1_2 target that kind 21 creates with argument 16, and wraps it with o6.m.
     */
    override fun r(): o6.f_2 {
        return o6.m(target as fj.g1_2)
    }

    override fun s(message: yp.a_2?) {
        logError(message, null)
    }

    /**
     * Clears all pending posts, finds which entry of popup.h has builder as its b, and if found
     * schedules m1_2 with the next entry 200 ms later under the builder token that F cancels; with
     * three entries, a match at index 1 passes entry 2 and at index 2 passes null, while no match
     * schedules nothing.
     */
    override fun t(builder: MenuBuilder?, item: p.m?) {
        val popup = target as p.f_2
        val handler = popup.f
        handler.removeCallbacksAndMessages(null)
        val menuInfos = popup.h
        val size = menuInfos.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (builder === (menuInfos[index] as p.e_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val nextInfo = if (index < menuInfos.size) menuInfos[index] as p.e_2 else null
        handler.postAtTime(m1_2(this, nextInfo, item, builder), builder, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Kind 14 prints the owner followed by the keys of the map that e0_2.w returns for owner.j and
     * hr.o_2.n[0]; other kinds use the default text.
     */
    override fun toString(): String {
        when (kind) {
            14 -> {
                val owner = target as hr.o_2
                return "$owner: " + (e0_2.w(owner.j, hr.o_2.n[0]) as Map<*, *>).keys
            }
            else -> return super.toString()
        }
    }

    /**
     * Calls drawerLayout.b(view, true) and returns true only when DrawerLayout.i accepts view and
     * f(view) is not 2.
     */
    override fun u(view: View?): Boolean {
        val drawerLayout = target as DrawerLayout
        if (DrawerLayout.i(view) && drawerLayout.f(view) != 2) {
            drawerLayout.b(view, true)
            return true
        }
        return false
    }

    /**
     * For each supertype of node, takes the classifier of type.d0().r(), keeps it only if it is a
     * y_2, and uses lookup.f's result in its place when that is not null; other classifiers are
     * dropped, so the result can be shorter than the supertype list.
     */
    override fun v(node: Any?): Iterable<*> {
        val lookup = target as oq.n_2
        val supertypes = (node as y_2).d().g()
        val result = ArrayList<Any?>()
        for (type in supertypes as Iterable<x_2>) {
            val descriptor = type.d0().r()
            var found: y_2? = null
            val classifier = descriptor?.a()
            val candidate = classifier as? y_2
            if (candidate != null) {
                found = lookup.f(candidate)
                if (found == null) {
                    found = candidate
                }
            }
            if (found != null) {
                result.add(found)
            }
        }
        return result
    }

    override fun w(): r_2 {
        return this
    }

    override fun x(message: yp.a_2?) {
        val builder = il.g_2(2, message)
        log(jh.g_2.INFO, builder)
    }

    override fun y(message: yp.a_2?, e: Throwable?) {
        logWarn(message, e)
    }

    override fun z(value: qq.h_2): r_2 {
        return this
    }
}
