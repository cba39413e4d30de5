package io.legado.app.ui.widget

import android.content.Context
import android.widget.FrameLayout

/** The reader's header/footer info bar; insetLeft/insetRight keep its text clear of a display cutout. */
class ReaderInfoBarView(context: Context) : FrameLayout(context) {
    @JvmField var insetLeft: Int = 0
    @JvmField var insetRight: Int = 0
}
