package reader.ui

import android.view.View
import io.legado.app.help.config.ReadBookConfig

/** The part of the page whose paddings the padding dialog edits. */
enum class PaddingSection { HEADER, BODY, FOOTER }

/** One side of a padding. */
enum class PaddingSide { TOP, BOTTOM, LEFT, RIGHT }

/**
 * The padding dialog's seek-bar callbacks: kinds 1 to 4 a drag of the top, bottom, left or right bar (body changes
 * wait and coalesce), 5 to 8 a settled value of those bars, 10 the coalesced change ran (nothing more to do).
 * Values set while the dialog fills its bars are not changes.
 */
class PaddingDialogCallback(private val fragment: PaddingDialogFragment, val kind: Int) : () -> Unit, (Int) -> Unit {
    override fun invoke() {
    }

    override fun invoke(value: Int) {
        if (fragment.updating) return
        val side = when ((kind - 1) % 4) {
            0 -> PaddingSide.TOP
            1 -> PaddingSide.BOTTOM
            2 -> PaddingSide.LEFT
            else -> PaddingSide.RIGHT
        }
        if (kind <= 4) fragment.onPaddingChanged(side, value) else fragment.applyPadding(side, value)
    }
}

/** A drag of a padding bar starts (kind 1: the dialog fades, to show the page under it) or ends (0: it shows again). */
class SeekTrackingCallback(private val fragment: PaddingDialogFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.animateWindowAlpha(kind == 1)
    }
}

/**
 * The padding dialog's buttons: 0 to 2 the header, body and footer sections, 3 links or unlinks left and right,
 * 4 restores the section's default paddings.
 */
class PaddingClickListener(private val fragment: PaddingDialogFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.refreshForSection(PaddingSection.HEADER)
            1 -> fragment.refreshForSection(PaddingSection.BODY)
            2 -> fragment.refreshForSection(PaddingSection.FOOTER)
            3 -> {
                fragment.linkPadding = !fragment.linkPadding
                fragment.updateLinkIcon()
            }
            else -> {
                val defaults = ReadBookConfig.Config()
                val values = when (fragment.section) {
                    PaddingSection.HEADER -> listOf(defaults.headerPaddingTop, defaults.headerPaddingBottom, defaults.headerPaddingLeft, defaults.headerPaddingRight)
                    PaddingSection.BODY -> listOf(defaults.paddingTop, defaults.paddingBottom, defaults.paddingLeft, defaults.paddingRight)
                    PaddingSection.FOOTER -> listOf(defaults.footerPaddingTop, defaults.footerPaddingBottom, defaults.footerPaddingLeft, defaults.footerPaddingRight)
                }
                PaddingSide.values().forEachIndexed { i, side -> fragment.setPaddingValue(fragment.section, side, values[i]) }
                fragment.refreshForSection(fragment.section)
                fragment.updatePostUpConfig()
            }
        }
    }
}
