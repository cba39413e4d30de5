// Clicks in the read-aloud engine dialog, picked by kind. Kind 0: the system-default radio was clicked; the
// system default becomes the engine chosen.
package reader.ui

import android.view.View
import android.widget.RadioButton

class OnViewClickListener(private val dialog: ThemeSettingsDialog, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> dialog.selectEngine(null, view as RadioButton)
            else -> throw IllegalArgumentException("OnViewClickListener: unknown kind $kind")
        }
    }
}
