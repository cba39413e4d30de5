/*
 * Element that creates a k_2 node around the compose view, updates nothing, and equals only
 * itself.
 */
package f3

import androidx.compose.ui.platform.AndroidComposeView

class n_2(
    @JvmField val a: AndroidComposeView
) : e3.t0_2<k_2>() {
    override fun d(): k_2 {
        return k_2(a)
    }

    override fun e(node: k_2) {
        // nothing to update
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return a.hashCode()
    }
}
