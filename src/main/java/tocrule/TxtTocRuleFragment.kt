// The TXT chapter-rule page as a fragment: app/callbacks/ActionHandler 11 keeps its import history under
// historyKey and opens the rule import over it. No screen of the tree shows it (TxtTocRuleActivity lists the rules).
package tocrule

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class TxtTocRuleFragment : Fragment() {

    /** Where the URLs typed into the import are kept. */
    @JvmField val historyKey = "tocRuleUrl"

    companion object {
        /** The delegated properties the compiled callers read to initialise the class. */
        @JvmField
        val properties: Array<KProperty<*>> = emptyArray()
    }
}
