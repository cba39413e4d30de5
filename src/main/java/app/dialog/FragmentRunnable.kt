// Work posted to a fragment's view: kind 8 builds a settings page's rows again from the stored values.
package app.dialog

import settings.SettingsPages

class FragmentRunnable(private val fragment: Any?, private val kind: Int) : Runnable {
    override fun run() {
        (fragment as SettingsPages.PageFragment).refresh()
    }
}
