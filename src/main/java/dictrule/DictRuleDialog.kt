package dictrule

import androidx.fragment.app.i_2
import io.legado.app.data.entities.DictRule
import kotlin.reflect.KProperty

/**
 * The dialog that edits one dictionary rule. Written so far: the rule it edits ([setRule] puts the
 * rule to edit in place).
 */
class DictRuleDialog : i_2() {

    companion object {
        /** The dialog's delegated properties, as compiled callers read them to force class init. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(DictRuleDialog::rule)
    }

    /** The rule being edited; a new rule until [setRule] gives one. */
    var rule: DictRule = DictRule()
        private set

    fun setRule(rule: DictRule) {
        this.rule = rule
    }
}
