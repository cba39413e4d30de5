/*
 * Edits one highlight rule in a dialog. A positive "id" argument starts an asynchronous load;
 * otherwise a new rule is built from the arguments and bound to the form. The working style is
 * kept in the style field, apart from rule, and each change through the settings or font hooks
 * redraws the preview. RuleEditClickListener later reads the form and style back into rule to save
 * it.
 */
package app.ui.highlight

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding2.ColorPickers
import app.base.BaseDialogFragment as BaseDialog
import app.explore2.ExploreHighlightRuleLoader
import app.export.AccountManager
import app.font.FontPathHolder
import app.font.FontSelectDialog
import app.parse.FileUtils
import app.reader.HighlightSettingsView
import app.reader.HighlightStyleFragment
import app.reader.text.ColorArrays
import app.viewbinding.StructureBuilder
import com.moread.reader.R
import io.legado.app.data.entities.HighlightRule
import io.legado.app.databinding.DialogHighlightRuleEditBinding
import io.legado.app.help.HighlightStyle
import kotlinx.coroutines.launch

/**
 * Dialog for creating/editing a [HighlightRule].
 * Name + pattern + isRegex + applyToTitle + scope + style,
 * with live preview and color/font pickers.
 *
 * Arguments: "id" (rule to edit), or "pattern", "isRegex", "scope", "style" for a new rule.
 */
class HighlightRuleEditDialog : BaseDialog(R.layout.dialog_highlight_rule_edit, true),
    HighlightSettingsView, FontPathHolder {

    val binding by StructureBuilder.viewBinding(this, DialogHighlightRuleEditBinding::bind)
    var style: HighlightStyle = HighlightStyle()
    var rule: HighlightRule? = null
    /**
     * Set by the style-editor button, so font changes can refresh the open editor.
     */
    var preview: HighlightStyleFragment? = null

    override fun getHighlightStyle(): HighlightStyle = style
    override fun setHighlightStyle(value: HighlightStyle) { style = value; updatePreview() }
    override fun setTitle(title: String) = openFontSelector(title)

    /**
     * Setting null stores an empty path, then refreshes the style editor (if it was opened) and
     * the preview.
     */
    override var fontPath: String?
        get() = style.fontPath
        set(value) { style = style.copy(fontPath = value ?: ""); preview?.refresh(); updatePreview() }

    override fun openFontSelector(tag: String) {
        FileUtils.showFragment(this, FontSelectDialog())
    }

    /**
     * Results come back under the same key, for example "highlightRuleColor8103" for id 8103, to
     * the listeners registered for ids 8101–8106.
     */
    override fun setRange(id: Int, color: Int, withAlpha: Boolean) {
        val colors = ColorArrays.colors
        // A zero colour preselects the first palette entry, so ColorArrays.colors must not be
        // empty.
        val selected = if (color == 0) colors.first() else color
        val values = if (!withAlpha) ColorArrays.opaqueColors else colors
        ColorPickers.showColorPicker(childFragmentManager, "highlightRuleColor$id", selected, withAlpha, values)
    }

    /**
     * Action codes 0, 1 and 2 match the branches of RuleEditClickListener.onClick: style editor,
     * cancel, save.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnStyle.setOnClickListener(RuleEditClickListener(this, 0))
        binding.tvCancel.setOnClickListener(RuleEditClickListener(this, 1))
        binding.tvOk.setOnClickListener(RuleEditClickListener(this, 2))
        for (id in listOf(8101, 8102, 8103, 8104, 8105, 8106)) {
            childFragmentManager.setFragmentResultListener("highlightRuleColor$id", viewLifecycleOwner, AccountManager(this, id, 6))
        }
        // A missing bundle or key gives -1, and only ids above zero count as edits.
        val editId = arguments?.getLong("id", -1L) ?: -1L
        if (editId > 0) {
            lifecycleScope.launch(block = ExploreHighlightRuleLoader(this, editId, 2))
        } else {
            // With no arguments, rule stays null and the form stays unfilled; saving then starts
            // from a fresh HighlightRule.
            val pattern = arguments ?: return
            // Name and pattern both come from "pattern". Missing strings become empty, while scope
            // may stay null.
            val newRule = HighlightRule(
                name = pattern.getString("pattern") ?: "",
                pattern = pattern.getString("pattern") ?: "",
                isRegex = pattern.getBoolean("isRegex", false),
                scope = pattern.getString("scope"),
                style = pattern.getString("style") ?: "",
            )
            rule = newRule
            bindRule(newRule)
        }
    }

    fun bindRule(rule: HighlightRule) {
        val b = binding
        b.editName.setText(rule.name)
        b.editPattern.setText(rule.pattern)
        b.cbRegex.isChecked = rule.isRegex
        b.cbApplyToTitle.isChecked = rule.applyToTitle
        b.editScope.setText(rule.scope)
        // Replaces any unsaved style edits with the style parsed from the rule.
        style = rule.styleObj()
        updatePreview()
    }

    fun updatePreview() {
        val tv = binding.tvPreview
        // A background is drawn only for a non-zero fill, sized from the preview's text size.
        tv.background = if (style.fill != 0) HighlightPreviewDrawable(style, tv.textSize) else null
        // A zero text colour leaves the current colour unchanged.
        if (style.textColor != 0) tv.setTextColor(style.textColor)
    }

    override fun onStart() {
        super.onStart()
        FileUtils.applyWindowSize(this, -1)
    }

    /**
     * Only "style" is set, so the new rule starts with an empty name and pattern and isRegex
     * false.
     */
    companion object {
        /** A dialog for a new rule whose stored style text starts as [style]. */
        fun style(style: String) = HighlightRuleEditDialog().apply { arguments = Bundle().apply { putString("style", style) } }
    }
}
