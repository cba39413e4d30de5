/*
 * A tappable frame wrapping an inflated icon-and-label layout, with a 48dp minimum size and 8dp
 * padding. Styled attributes set the icon at index 0 and the label text at index 1. Index 2 sets
 * whether the label shows, hidden by default. setIconResource and setTint later change the same
 * icon and label through binding.
 */
package io.legado.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.LoadMoreBinding
import com.moread.reader.R
import effects.ViewEffects
import errors.ErrorReporter
import app.parse.FileUtils
import styles.JsonUtils
import views.ViewFinder

class ReadMenuActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: LoadMoreBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching, so the returned view is the layout's root. That root is
        // added here and later cast to LinearLayout for the binding.
        val view = inflater.inflate(
            R.layout.view_read_menu_button,
            this,
            false
        )
        addView(view)
        val icon = ViewFinder.findChildViewById(R.id.iv_icon, view) as AppCompatImageView?
        val label =
            if (icon != null) ViewFinder.findChildViewById(R.id.tv_label, view) as TextView? else null
        // The label is looked up only after the icon is found. A missing view is reported and
        // construction fails with NullPointerException.
        if (icon == null || label == null) {
            val missingId = if (icon == null) R.id.iv_icon else R.id.tv_label
            ErrorReporter.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
            throw NullPointerException()
        }
        binding = LoadMoreBinding(view as LinearLayout, icon, label, 8)
        setMinimumWidth(FileUtils.dp(48f).toInt())
        setMinimumHeight(FileUtils.dp(48f).toInt())
        setClickable(true)
        setFocusable(true)
        setBackgroundResource(R.drawable.bg_read_menu_action)
        val dp = FileUtils.dp(8f).toInt()
        setPadding(dp, dp, dp, dp)
        val array = context.obtainStyledAttributes(attrs, JsonUtils.readMenuActionButtonAttrs)
        val resourceId = array.getResourceId(0, 0)
        // Resource id 0 means the attribute is absent, so the layout's own icon stays.
        if (resourceId != 0) {
            icon.setImageResource(resourceId)
        }
        val string = array.getString(1)
        if (string != null) {
            label.text = string
        }
        // The label shows only when the attribute is true.
        label.visibility = if (!array.getBoolean(2, false)) View.GONE else View.VISIBLE
        array.recycle()
        ViewEffects.applyTo(this)
    }

    fun setIconResource(resId: Int) {
        (binding.loading as AppCompatImageView).setImageResource(resId)
    }

    /**
     * The same color goes to the icon's color filter and the label text.
     */
    fun setTint(color: Int) {
        (binding.loading as AppCompatImageView).setColorFilter(color)
        (binding.text as TextView).setTextColor(color)
    }

}
