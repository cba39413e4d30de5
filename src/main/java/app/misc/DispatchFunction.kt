/*
 * A one-argument callback whose behaviour is chosen by mode. Most branches read or write slot a of
 * the shared holder, so the caller can check the holder after the callback runs to see what it
 * captured or which job to stop.
 */
package app.misc

import android.content.DialogInterface

import androidx.compose.ui.platform.AndroidComposeView

import e3.w1_2

import kotlinx.coroutines.Job

class DispatchFunction : yp.l_2 {

    @JvmField
    val mode: Int
    @JvmField
    val holder: zp.a0_2

    constructor(mode: Int, holder: zp.a0_2) {
        this.mode = mode
        this.holder = holder
    }

    override fun invoke(p1: Any?): Any? {
        var z = true
        val unit = jp.y_2.a
        val ref = holder
        // Modes 1 and 4 and the else branch return a Boolean. Mode 3 returns the result of the
        // lambda call. Modes 0 and 2 fall through and return Unit.
        when (mode) {
            0 -> {
                val state = p1 as zt.o_2
                ref.a = state
            }
            1 -> {
                val node = p1 as o2.n_2?
                val composeViewClass = AndroidComposeView.E1
                ref.a = node
                return true
            }
            2 -> {
                p1 as DialogInterface
                val job = ref.a as Job?
                if (job != null) {
                    job.cancel()
                }
            }
            3 -> {
                return served.InJar.lambda("BoundedChannel.a")
            }
            4 -> {
                val node = p1 as w1_2
                // Returns false once a node with the flag set has been stored, and true for every
                // other node.
                if ((node as j2.i_2).a_4.n) {
                    ref.a = node
                    z = false
                }
                return z
            }
            else -> {
                val candidate = p1 as z2.k_2
                val current = ref.a
                // Only the first candidate with p set is kept, because after that the slot is no
                // longer null.
                if (current == null && candidate.p) {
                    ref.a = candidate
                }
                return true
            }
        }
        return unit
    }

}
