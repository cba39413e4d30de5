/*
 * A clickable horizontal row with a label and a value text view from an inflated layout. The label
 * text comes from the row's XML attributes, and the value is read and written through the value
 * property. When valueWeight is set, it caps the value view to a fraction of the row width on each
 * layout pass. initLayout applies a half-width cap with single-line, end-ellipsized values.
 */
package io.legado.app.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.EditTextDialogBinding
import com.moread.reader.R
import errors.ErrorReporter
import styles.JsonUtils
import views.ViewFinder

class LabeledValueRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var valueWeight: Float? = null

    val binding: EditTextDialogBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_labeled_value_row, this)
        val label = ViewFinder.findChildViewById(R.id.tv_label, this) as TextView?
        val valueView =
            if (label != null) ViewFinder.findChildViewById(R.id.tv_value, this) as TextView? else null
        // The value view is looked up only after the label is found. If either is missing, the
        // error is reported and construction fails with NullPointerException.
        if (label == null || valueView == null) {
            val missingId = if (label == null) R.id.tv_label else R.id.tv_value
            ErrorReporter.raise("Missing required view with ID: " + resources.getResourceName(missingId))
            throw NullPointerException()
        }
        binding = EditTextDialogBinding(this, label, valueView)
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        isFocusable = true
        val typedValue = TypedValue()
        context.theme
            .resolveAttribute(
                android.R.attr.selectableItemBackground,
                typedValue,
                true
            )
        setBackgroundResource(typedValue.resourceId)
        val array = context.obtainStyledAttributes(attrs, JsonUtils.labeledValueRowAttrs)
        label.text = array.getString(0)
        array.recycle()
    }

    // Caps the value view's width at a fraction of the row width.
    fun applyValueMaxWidth(total: Int) {
        val f = valueWeight ?: return
        if (total <= 0) return
        // Example: a 600-pixel row with weight 0.5 caps the value at 300 pixels.
        val i = (total * f).toInt()
        val valueView = binding.editView as TextView
        // Setting maxWidth relays out the text view, so it is written only when the cap changes
        // rather than on every onLayout.
        if (valueView.maxWidth != i) {
            valueView.maxWidth = i
        }
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        super.onLayout(changed, l, t, r, b)
        applyValueMaxWidth(r - l)
    }

    var value: CharSequence?
        get() = (binding.editView as TextView).text
        set(v) {
            (binding.editView as TextView).text = v
        }

    companion object {
        @JvmStatic
        fun initLayout(row: LabeledValueRow) {
            row.valueWeight = 0.5f
            (row.binding.editView as TextView).setSingleLine(true)
            (row.binding.editView as TextView).ellipsize = TextUtils.TruncateAt.END
            // Before the first layout the width is 0, so this returns early and onLayout applies
            // the cap later.
            row.applyValueMaxWidth(row.width)
        }
    }
}
