// A dialog whose toolbar menu's clicks it handles itself.
package app.dialog

import android.view.MenuItem

interface MenuHostDialog {
    fun handleMenuItem(item: MenuItem)
}
