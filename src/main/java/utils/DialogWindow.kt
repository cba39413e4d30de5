package utils

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

/** Makes a shown dialog span the screen width and resize for the keyboard. */
fun Dialog.setupDialogWindow() {
    val window = window ?: return
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

/** Shows the string resource as a short toast. */
fun Context.showMessage(resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}
