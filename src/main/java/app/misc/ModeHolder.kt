/*
 * A multi-purpose holder whose meaning depends on mode and on the constructor used. target may be
 * a StringBuilder, SparseBooleanArray, main-thread Handler, HashMap or an object passed in. flag
 * serves as a reentrancy guard, a built-once marker or a plain switch. Methods cast target to the
 * type they need, so each one works only on an instance whose target has that type. Its roles
 * include menu open and close callbacks, inset handling for a bottom sheet, text buffering flushed
 * into nodes, a direction check over text, forwarding values to a p_2 writer, and nested-scroll
 * hooks that delegate to a q1_2 connection.
 */
package app.misc

import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView

import app.misc.p_2

import com.google.android.material.bottomsheet.BottomSheetBehavior

import d5.h2_2
import d5.k2_2

import app.nostr.sync.i1_2
import app.nostr.sync.q1_2

import hh.l1_2
import hh.p1_2
import hh.r1_2
import hh.u1_2
import hh.v1_2
import hh.w1_2
import hh.x1_2

import java.util.HashMap
import java.util.logging.Level

open class ModeHolder : y2.a_2, wd.m, p.v_2, sg.a_2 {

    @JvmField
    var mode: Int = 0
    @JvmField
    var target: Any? = null
    @JvmField
    var flag: Boolean = false

    /**
     * Mode 5 gives the array used by add and build, and mode 13 gives the map used by
     * registerKeys. Mode 9 keeps target null and flag false. Any mode not listed gets the
     * StringBuilder used by flushText.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            5 -> {
                this.target = SparseBooleanArray()
            }
            7 -> {
                // release posts message 1 to this handler whenever it cannot run the resource
                // immediately.
                this.target = Handler(Looper.getMainLooper(), ja.x_2(0))
            }
            9 -> {
            }
            10 -> {
                this.target = null
                this.flag = false
            }
            13 -> {
                this.target = HashMap<String, zo.j_2>(2)
            }
            else -> {
                this.target = StringBuilder()
                this.flag = false
            }
        }
    }

    constructor(target: Any?, mode: Int, flag: Boolean) {
        this.mode = mode
        this.target = target
        this.flag = flag
    }

    /**
     * Mode 0 with flag set, for a p_2 writer target.
     */
    constructor(target: p_2?) {
        this.mode = 0
        this.target = target
        this.flag = true
    }

    constructor(flag: Boolean, target: String?) {
        this.mode = 11
        this.flag = flag
        this.target = target
    }

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    /**
     * Both arguments are ignored, and target is always at.d_2(6).
     */
    constructor(config: w.g_2?, state: h0.g_2?) {
        this.mode = 12
        this.flag = false
        this.target = at.d_2(6)
    }

    /**
     * Delegates to the (target, 1) constructor and then stores flag. isRtl returns flag when the
     * text decides nothing.
     */
    constructor(heuristic: b5.e_2?, flag: Boolean) : this(heuristic, 1) {
        this.flag = flag
    }

    /**
     * flag guards against reentry. If closing the popup or the panel calls back in here, the
     * nested call returns at once. The guard is cleared when the outer call finishes.
     */
    override fun a(builder: MenuBuilder, allClosing: Boolean) {
        val callback = target as l.k0_2
        if (flag) {
            return
        }
        flag = true
        val menuView: ActionMenuView? = callback.a.a.a
        if (menuView != null) {
            val presenter: q.l_2? = menuView.t
            if (presenter != null) {
                presenter.l()
                val popup: p.u_2? = presenter.u
                if (popup != null && popup.b()) {
                    popup.i.dismiss()
                }
            }
        }
        callback.b.onPanelClosed(108, builder)
        flag = false
    }

    /**
     * Forwarded to the rt.a_2 target only while flag is set, and c does the same.
     */
    override fun b(status: String?, e: Exception?) {
        val level = Level.WARNING
        if (flag) {
            (target as rt.a_2).b(status, e)
        }
    }

    override fun c(message: String?) {
        val level = Level.INFO
        if (flag) {
            (target as rt.a_2).c(message)
        }
    }

    /**
     * The top of the bars inset is saved on behavior.x. Padding and margins are updated only for
     * the sides whose switches on behavior are enabled.
     */
    override fun d(
        view: View,
        insets: k2_2,
        padding: sy.f_2
    ): k2_2 {
        val impl: h2_2 = insets.a
        val bars: v4.b_2 = impl.g(519)
        val gestures: v4.b_2 = impl.g(32)
        val behavior = target as BottomSheetBehavior<*>
        val paddingBottomEnabled = behavior.p
        val top = bars.b
        val right = bars.c
        val left = bars.a
        behavior.x = top

        val layoutDirection: Int = view.layoutDirection
        // True only when the layout direction is 1, right-to-left. In that case padding.d and
        // padding.b swap between the left and right sides.
        val layouConfig: Boolean = let {
            val flag = true
            if (layoutDirection != 1) {
                false
            } else {
                flag
            }
        }
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        // Example: w = 48 and e = 16.7 give a bottom padding of 48 + 16 = 64, because e is
        // truncated.
        if (paddingBottomEnabled) {
            behavior.w = insets.a()
            val bottomInset = behavior.w
            val extra = padding.e
            paddingBottom = bottomInset + extra.toInt()
        }
        if (behavior.q) {
            val leftInset = if (layouConfig) padding.d else padding.b
            // Example: a left inset of 24 plus padding 8 gives 32. The same pattern applies to the
            // right.
            paddingLeft = leftInset + left
        }
        if (behavior.r) {
            val rightInset = if (layouConfig) padding.b else padding.d
            paddingRight = rightInset + right
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // changed records whether any margin moved, so layoutParams is reassigned only when
        // needed. Reassigning it requests a new layout.
        var changed: Boolean
        if (behavior.t && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            changed = true
        } else {
            changed = false
        }
        if (behavior.u && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            changed = true
        }
        if (behavior.v && layoutParams.topMargin != top) {
            layoutParams.topMargin = top
            changed = true
        }
        if (changed) {
            view.layoutParams = layoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)

        // Only with flag set is the gesture inset copied. V() runs if either bottom padding or the
        // gesture inset was updated.
        if (flag) {
            behavior.n = gestures.d
        }
        if (paddingBottomEnabled || flag) {
            behavior.V()
        }
        return insets
    }

    /**
     * build sets flag, so the check passed to l6.b_2.j sees whether build has already run.
     */
    fun add(value: Int) {
        l6.b_2.j(!flag)
        val ob = target as SparseBooleanArray
        ob.append(value, true)
    }

    /**
     * Each key from entry.b() maps to entry unless the key is already present. For duplicate keys,
     * the first entry registered wins.
     */
    fun registerKeys(entry: zo.j_2) {
        val mutableTkvString = target as HashMap<String, zo.j_2>

        for (str in entry.b() as Collection<String>) {
            if (!mutableTkvString.containsKey(str)) {
                mutableTkvString[str] = entry
            }
        }
    }

    fun build(): i6.m {
        l6.b_2.j(!flag)
        // Sets flag after the check, so a later add or build passes false to l6.b_2.j.
        flag = true
        return i6.m(target as SparseBooleanArray)
    }

    /**
     * In the first branch, the text is flushed under the old flag and flag is set afterwards, so
     * the next flush builds a v1_2. In the other branch, flag is cleared first, so this flush
     * builds an r1_2.
     */
    fun flushTextAfter(
        previous: p1_2?,
        parent: gh.e_2?,
        index: Int
    ): p1_2? {

        val defaultNode = x1_2.a

        if (previous is u1_2 || previous is v1_2 || previous is w1_2) {

            val node: p1_2? = flushText(parent, index)
            if (!flag) {
                flag = true
            }
            return node

        } else {
            flag = false
            return flushText(parent, index)
        }

    }

    // Resumes the suspended post-fling call (label 1) or starts it (label 0).
    override fun i(consumed: Long, available: Long, continuation: kotlin.coroutines.Continuation<*>): Any? {
        // A set high bit in d marks a resumed frame. The bit is cleared and the frame reused;
        // otherwise a new i1_2 is created.
        val frame: i1_2
        if (continuation is i1_2 && (continuation.d and Int.MIN_VALUE) != 0) {
            continuation.d = continuation.d - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = i1_2(this, continuation as kotlin.coroutines.Continuation<Any?>)
        }
        var result: Any? = frame.b
        val label = frame.d
        var velocity: Long
        if (label != 0) {
            if (label != 1) {
                i6.n_2.x("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume, frame.a holds the available value saved before suspending. The
            // connection's result is combined with it through z3.o_2.d.
            val savedAvailable = frame.a
            jp.a_2.e(result)
            velocity = (result as z3.o_2).a
            velocity = z3.o_2.d(savedAvailable, velocity)
        } else {
            jp.a_2.e(result)
            velocity = 0L
            // With flag clear, 0 is returned. If connection.i is set, connection.a is skipped and
            // d(available, 0) is returned.
            if (flag) {
                val connection = target as q1_2
                if (!connection.i) {
                    frame.a = available
                    frame.d = 1
                    result = connection.a(available, frame)
                    val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                    if (result === suspended) {
                        return suspended
                    }
                    velocity = (result as z3.o_2).a
                }
                velocity = z3.o_2.d(available, velocity)
            }
        }
        return z3.o_2(velocity)
    }

    /**
     * The buffer becomes a v1_2 when flag is set and an r1_2 otherwise, at the child index from
     * parent, and is then emptied. An empty buffer yields null and leaves state unchanged.
     */
    fun flushText(parent: gh.e_2?, index: Int): p1_2? {
        val stringBuilder = target as StringBuilder

        return if (stringBuilder.length > 0) {
            val node: p1_2 = if (this.flag) {
                val defaultNode = x1_2.a
                v1_2((parent as l1_2).i(index), stringBuilder.toString())
            } else {
                val defaultNode = x1_2.a
                r1_2((parent as l1_2).i(index), stringBuilder.toString())
            }
            stringBuilder.setLength(0)
            node
        } else {
            null
        }
    }

    fun isFlagSet(): Boolean {
        return this.flag
    }

    // The first strong directional character decides; otherwise the default applies.
    fun isRtl(
        count: Int,
        text: CharSequence?
    ): Boolean {
        // Null text, a negative count, or a count beyond the length goes to lv.a_2.f() and returns
        // false.
        if (text != null && count >= 0 && text.length - count >= 0) {
            // With no heuristic target, the answer is just flag and no scan happens.
            if ((target as b5.e_2?) == null) {
                return isFlagSet()
            }
            // State 2 means undecided. Only the first count characters are scanned. Example: "abc"
            // hits LEFT_TO_RIGHT (0) on 'a', sets state 1 and returns false. A RIGHT_TO_LEFT
            // character (1) sets state 0 and returns true.
            var state = 2
            var index = 0
            while (index < count && state == 2) {
                val directionality = Character.getDirectionality(text[index]).toInt()
                val defaultHeuristic = b5.f_2.a
                state = when (directionality) {
                    0, 14, 15 -> 1
                    1, 2, 16, 17 -> 0
                    else -> 2
                }
                index++
            }
            if (state != 0) {
                if (state != 1) {
                    return isFlagSet()
                }
                return false
            }
            return true
        }
        lv.a_2.f()
        return false
    }

    fun clearFlag() {
        this.flag = false
    }

    /**
     * Byte, short and int values are widened to Long and written through writeLong. Chars use p
     * and strings use B.
     */
    fun printByte(value: Byte) {
        (target as p_2).writeLong(value.toLong())
    }

    fun printChar(value: Char) {
        (target as p_2).p(value)
    }

    fun printInt(value: Int) {
        (target as p_2).writeLong(value.toLong())
    }

    override fun r(menuBuilder: MenuBuilder): Boolean {
        (target as l.k0_2).b.onMenuOpened(108, menuBuilder)
        return true
    }

    fun printLong(value: Long) {
        (target as p_2).writeLong(value)
    }

    override fun toString(): String {
        val ret: String

        when (mode) {
            4 -> {
                val status: String
                // Mode 4 prints "FALL_THROUGH" while flag is set, and otherwise the text of
                // target.
                if (flag) status = "FALL_THROUGH" else status = target.toString()
                ret = status
            }
            else -> {
                ret = super.toString()
            }
        }
        return ret
    }

    fun printShort(value: Short) {
        (target as p_2).writeLong(value.toLong())
    }

    fun printString(value: String) {
        (target as p_2).B(value)
    }

    @Synchronized
    fun release(resource: ja.u_2?, deferred: Boolean) {
        // Monitors are reentrant, so a nested call from d() on the same thread sees flag set and
        // posts instead of recursing. A deferred request always posts. The immediate path asserts
        // resource is non-null.
        if (!flag && !deferred) {
            flag = true
            resource!!.d()
            flag = false
        } else {
            (target as Handler).obtainMessage(1, resource).sendToTarget()
        }
    }

    fun indent() {
    }

    fun unIndent() {
    }

    override fun z(source: Int, consumed: Long, available: Long): Long {
        // Only with flag set and connection.a.e() false is available passed through h, e, a.o, e
        // and then i. Otherwise the result is 0.
        if (flag) {
            val connection = target as q1_2
            if (!connection.a.e()) {
                return connection.i(connection.e(connection.a.o(connection.e(connection.h(available)))))
            }
        }
        return 0L
    }
}
