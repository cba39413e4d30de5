package io.legado.app.ui.dict.rule

import androidx.appcompat.app.AppCompatActivity

/**
 * The dictionary-rule manager. Written so far: its list of rules and the ticked ones, which the
 * export writes out as JSON.
 */
class DictRuleActivity : AppCompatActivity() {

    companion object {
        /** Read by compiled callers only to make sure the class is initialised. */
        @JvmField
        var classInit: Int = 0
    }

    val adapter = DictRuleAdapter()
}
