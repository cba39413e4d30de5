package io.legado.app.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.moread.reader.R

/**
 * A TextView in the app's accent colour.
 */
class AccentTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    init {
        setTextColor(context.getColor(R.color.accent))
    }
}
