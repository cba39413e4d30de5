/*
 * The dialog's inputs travel only through its arguments Bundle: showColorPicker packs the request
 * key, the selected colour, the alpha flag and the colours into it, and onCreateView reads them
 * back to build one swatch per colour. Arguments are kept by the fragment manager, so a recreated
 * dialog rebuilds the same grid. A tap on a swatch posts that swatch's colour once and dismisses
 * the dialog. The request key also serves as the dialog's fragment tag.
 */
package app.binding2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.flexbox.FlexboxLayout

/**
 * Colour picker: a grid of swatches. The picked colour is set as the fragment result of the
 * request key, under "color", on the manager the picker was shown with.
 */
object ColorPickers {
    const val KEY_COLOR = "color"

    @JvmStatic
    fun showColorPicker(manager: FragmentManager, requestKey: String, selected: Int, withAlpha: Boolean, colors: IntArray) {
        val dialog = ColorPickerDialog()
        dialog.arguments = Bundle().apply {
            putString("requestKey", requestKey)
            putInt("selected", selected)
            putBoolean("withAlpha", withAlpha)
            putIntArray("colors", colors)
        }
        dialog.show(manager, requestKey)
    }

    class ColorPickerDialog : DialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val args = requireArguments()
            // A missing key falls back to the empty string, and missing colours give an empty
            // grid.
            val requestKey = args.getString("requestKey") ?: ""
            val selected = args.getInt("selected")
            val withAlpha = args.getBoolean("withAlpha")
            val colors = args.getIntArray("colors") ?: IntArray(0)
            val context = requireContext()
            // Each swatch is 40 dp square in pixels, and the grid padding is a quarter of that; at
            // density 2.5 that is 100 px swatches with 25 px padding.
            val size = (40 * context.resources.displayMetrics.density).toInt()
            val grid = FlexboxLayout(context)
            grid.setPadding(size / 4, size / 4, size / 4, size / 4)
            for (color in colors) {
                // Without alpha only opaque colours can be picked.
                val value = if (withAlpha) color else color or (0xFF shl 24)
                val swatch = View(context)
                swatch.layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { setMargins(4, 4, 4, 4) }
                swatch.background = GradientDrawable().apply {
                    setColor(value)
                    // The highlight compares against the adjusted value. If withAlpha is false and
                    // selected is 0x00FF0000, the swatch value becomes 0xFFFF0000, so it is drawn
                    // with the thin grey stroke.
                    setStroke(if (value == selected) 6 else 2, if (value == selected) Color.BLACK else Color.LTGRAY)
                }
                swatch.setOnClickListener {
                    // The Bundle carries the adjusted value, so a listener registered for
                    // requestKey on the same manager gets an opaque colour when alpha is off.
                    parentFragmentManager.setFragmentResult(requestKey, Bundle().apply { putInt(KEY_COLOR, value) })
                    dismiss()
                }
                grid.addView(swatch)
            }
            return grid
        }
    }
}
