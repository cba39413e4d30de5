package io.legado.app.data.entities.rule

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * How a login row sits in its form (a loginUi row's "style"): [layout_flexGrow] above 0 stretches
 * it across the form, else it takes its own width.
 */
data class RowStyle(val layout_flexGrow: Float = 0f)

/** Gives [view] the layout of this style in its form. */
fun RowStyle.apply(view: View) {
    val width = if (layout_flexGrow > 0f) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
    view.layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
}
