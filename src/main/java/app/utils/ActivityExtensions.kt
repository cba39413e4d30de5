// Activity helpers called as ActivityExtensions.x(activity, ...).
package app.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

object ActivityExtensions {

    /** Shows [dialog] over [activity], tagged with the dialog's class name. */
    @JvmStatic
    fun showDialog(activity: FragmentActivity, dialog: DialogFragment) {
        dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
    }
}
