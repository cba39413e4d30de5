package utils

import android.app.Dialog
import android.view.ViewGroup

/** Lays a shown panel dialog out at the full screen width, its height following the content. */
fun Dialog.setupWindow() {
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
