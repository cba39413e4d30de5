package tooltip

import android.view.View

object TooltipSupport {
    /** The tooltip shown on a long press of [view]. */
    @JvmStatic
    fun setTooltip(view: View, text: CharSequence) {
        view.tooltipText = text
    }
}
