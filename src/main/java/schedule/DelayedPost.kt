package schedule

import androidx.fragment.app.Fragment

/** Posts a runnable on the fragment's view after a delay (kind 9: the padding dialog's delayed body change). */
class DelayedPost(private val fragment: Fragment, val kind: Int) : (Runnable, Long) -> Unit {
    override fun invoke(runnable: Runnable, delay: Long) {
        fragment.view?.postDelayed(runnable, delay)
    }
}
