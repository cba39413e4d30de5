package utils

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import app.utils.toastOnUi

/** Makes a shown dialog span the screen width and resize for the keyboard. */
fun Dialog.setupDialogWindow() {
    val window = window ?: return
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

/** Shows the string resource as a toast, through the app's toast helper. */
fun Context.showMessage(resId: Int) = toastOnUi(resId)
