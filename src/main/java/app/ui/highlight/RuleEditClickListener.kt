/*
 * Handles the edit dialog's buttons, chosen by the action code fixed at construction. Code 0 opens
 * HighlightStyleFragment and keeps it as the dialog's preview, and 1 closes the dialog. Any other
 * code copies the form and current style into the rule, checks it, and saves it.
 */
package app.ui.highlight

import android.view.View
import app.parse.AppUtils
import app.parse.FileUtils
import app.reader.HighlightStyleFragment
import app.rss.debug.SaveHighlightRule
import androidx.lifecycle.lifecycleScope
import io.legado.app.data.entities.HighlightRule
import kotlinx.coroutines.launch

/** Click handler of the rule edit dialog: opens the style editor, closes the dialog or saves the rule. */
class RuleEditClickListener(
    private val dialog: HighlightRuleEditDialog,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> { // open the style editor
                val f = HighlightStyleFragment()
                dialog.preview = f
                FileUtils.showFragment(dialog, f)
            }
            1 -> dialog.close(false, false)
            else -> { // save the rule
                val b = dialog.binding
                // Edits the bound rule in place, or a new one if none was bound.
                val rule = dialog.rule ?: HighlightRule()
                rule.name = b.editName.text.toString()
                rule.pattern = b.editPattern.text.toString()
                rule.isRegex = b.cbRegex.isChecked
                rule.applyToTitle = b.cbApplyToTitle.isChecked
                val scope = b.editScope.text.toString()
                // A blank scope such as "  " is stored as null.
                rule.scope = if (scope.isBlank()) null else scope
                rule.applyStyle(dialog.style)
                // Validation runs after the style is applied. On failure a toast names the pattern
                // and the dialog stays open.
                if (!rule.isValid()) {
                    AppUtils.showToast(dialog.requireActivity(), "规则无效: ${rule.pattern}", 0)
                    return
                }
                // The save runs in the dialog's lifecycleScope.
                dialog.lifecycleScope.launch(block = SaveHighlightRule(dialog, rule, null, 27))
            }
        }
    }
}
