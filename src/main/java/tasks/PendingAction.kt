package tasks

import reader.ui.PaddingDialogFragment
import reader.ui.PaddingSide

/** A change waiting to be applied (kind 5: the padding dialog's [value] for [side]). */
class PendingAction(private val fragment: PaddingDialogFragment, private val side: PaddingSide, private val value: Int, val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.applyPadding(side, value)
    }
}
