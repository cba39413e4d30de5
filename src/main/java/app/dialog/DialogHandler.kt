// A dialog's toolbar menu handler (MultiCaseLambda 6), and a fragment's click listener (kind 5: the RSS page's rule
// subscription row opens the rule subscriptions).
package app.dialog

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment

interface DialogHandler {
    fun onMenuItem(item: MenuItem)
}

class FragmentClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startActivity(Intent(fragment.requireContext(), io.legado.app.ui.rss.subscription.RuleSubActivity::class.java))
    }
}
