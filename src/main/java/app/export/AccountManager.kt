package app.export

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.binding2.ColorPickers
import app.reader.HighlightStyleEditor
import app.ui.highlight.HighlightRuleEditDialog

/**
 * Fragment-result listeners of the highlight rule edit dialog. Kind 6: the colour picked for slot
 * [id] (8101 fill … 8106 emphasis) goes into the dialog's style, and the style editor and preview
 * are redrawn.
 */
class AccountManager(
    private val dialog: HighlightRuleEditDialog,
    private val id: Int,
    private val kind: Int,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            6 -> {
                if (!result.containsKey(ColorPickers.KEY_COLOR)) return
                val color = result.getInt(ColorPickers.KEY_COLOR)
                dialog.style = HighlightStyleEditor.applyChange(dialog.style, id, color)
                dialog.preview?.refresh()
                dialog.updatePreview()
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
