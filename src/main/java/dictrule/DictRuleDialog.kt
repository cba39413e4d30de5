package dictrule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.i_2
import androidx.lifecycle.lifecycleScope
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.DictRule
import io.legado.app.ui.dict.rule.DictRuleActivity
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dialog that edits one dictionary rule ([setRule] puts the rule to edit in place): its name,
 * URL rule and show rule; saving stores it (a renamed rule replaces the old one) and refreshes the list.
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

    lateinit var nameEdit: EditText
    lateinit var urlEdit: EditText
    lateinit var showEdit: EditText

    fun setRule(rule: DictRule) {
        this.rule = rule
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        nameEdit = EditText(context).apply { setText(rule.name); hint = "name" }.also { root.addView(it) }
        urlEdit = EditText(context).apply { setText(rule.urlRule); hint = "urlRule" }.also { root.addView(it) }
        showEdit = EditText(context).apply { setText(rule.showRule); hint = "showRule" }.also { root.addView(it) }
        root.addView(Button(context).apply {
            setText(R.string.save)
            setOnClickListener { save() }
        })
        return root
    }

    private fun save() {
        val old = rule
        val edited = old.copy(name = nameEdit.text.toString().trim(), urlRule = urlEdit.text.toString(), showRule = showEdit.text.toString())
        if (edited.name.isEmpty()) return
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                if (old.name.isNotEmpty() && old.name != edited.name) appDb.dictRuleDao.delete(old)
                appDb.dictRuleDao.insert(edited)
            }
            (activity as? DictRuleActivity)?.refreshList()
            X()
        }
    }
}
