package utils

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Sets the shown dialog's window width (a size in px or a LayoutParams constant); its height follows the content. */
fun DialogFragment.setDialogWidth(width: Int) {
    dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
}
