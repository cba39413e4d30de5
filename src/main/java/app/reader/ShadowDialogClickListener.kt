package app.reader

import android.view.View
import app.binding2.ColorPickers
import app.reader.text.ColorArrays
import io.legado.app.help.HighlightStyle

/**
 * Click listener of [HighlightShadowDialog], by [kind]: 0 the swatch opens the colour picker (answering under
 * "shadowColor" on the dialog's child manager), 1 cancel closes the dialog, 2 ok puts the edited shadow into the
 * style of the [HighlightStyleFragment] that showed the dialog, then closes it.
 */
class ShadowDialogClickListener(private val dialog: HighlightShadowDialog, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> ColorPickers.showColorPicker(
                dialog.childFragmentManager, "shadowColor", dialog.color, true, ColorArrays.colors,
            )
            1 -> dialog.dismiss()
            else -> {
                (dialog.parentFragment as? HighlightStyleFragment)?.let { editor ->
                    val shadow = HighlightStyle.Shadow(dialog.color, dialog.radius, dialog.dx, dialog.dy)
                    editor.applyStyle(editor.getStyle().copy(shadow = shadow))
                }
                dialog.dismiss()
            }
        }
    }
}
