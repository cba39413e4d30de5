package io.legado.app.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

class NoChildScrollNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NestedScrollView(context, attrs) {

    var suppressChildScroll = false

    // While a child takes focus, report no scroll delta so the view does not jump to it.
    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int {
        return if (suppressChildScroll) 0 else super.computeScrollDeltaToGetChildRectOnScreen(rect)
    }

    override fun requestChildFocus(view: View?, focused: View?) {
        // The flag is raised only during the focus request, so other scroll calls still compute
        // real deltas.
        suppressChildScroll = true
        super.requestChildFocus(view, focused)
        suppressChildScroll = false
    }
}
