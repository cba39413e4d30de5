// Toast helpers, called as extensions: each hands its message to the app's toast helper (App.toastOnUi, which
// shows it on the main thread).
@file:JvmName("Toasts")

package app.utils

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import io.legado.app.App

/** Shows message as a toast (the helper's toast is long whatever [duration] asks). */
fun Context.showToast(message: CharSequence?, duration: Int) = toastOnUi(message, duration)

/** Shows the string resource as a toast; a detached fragment shows none. */
fun Fragment.toastOnUi(resId: Int) {
    context?.toastOnUi(resId)
}

/** Shows [message] as a toast (the helper's toast is long whatever [duration] asks). */
fun Context.toastOnUi(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) =
    App.toastOnUi(applicationContext as App, message?.toString().orEmpty())

/** Shows the string resource as a toast. */
fun Context.toastOnUi(resId: Int) = toastOnUi(getString(resId))
