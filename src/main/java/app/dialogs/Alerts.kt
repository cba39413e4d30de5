// The app's alert shorthand on an activity: a title, an optional message, and the builder's setup.
package app.dialogs

import android.app.Activity
import android.app.AlertDialog
import app.dialog.AlertBuilder
import app.dialog.DialogHelper

fun Activity.alert(titleRes: Int, messageRes: Int?, init: (AlertBuilder) -> Unit): AlertDialog =
    DialogHelper.alert(this, titleRes, messageRes) { builder: Any? -> init(builder as AlertBuilder) }
