// Toast helpers, called as extensions.
@file:JvmName("Toasts")

package app.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows message as a toast of the given duration (Toast.LENGTH_SHORT or LENGTH_LONG). */
fun Context.showToast(message: CharSequence?, duration: Int) {
    Toast.makeText(this, message, duration).show()
}

/** Shows the string resource as a short toast on the main thread; a detached fragment shows none. */
fun Fragment.toastOnUi(resId: Int) {
    val context = context ?: return
    val show = { Toast.makeText(context, resId, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
}

/** Shows [message] as a toast of [duration] (0 short, 1 long) on the main thread. */
fun Context.toastOnUi(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
    val show = { Toast.makeText(this, message, duration).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
}

/** Shows the string resource as a short toast on the main thread. */
fun Context.toastOnUi(resId: Int) = toastOnUi(getString(resId))
