// An alert titled titleRes (with messageRes when given), set up by init, shown over the context.
@file:JvmName("AlertKt")
package app.alert

import android.content.Context
import app.dialog.AlertBuilder
import app.dialog.DialogHelper

fun Context.alert(titleRes: Int, messageRes: Int?, init: AlertBuilder.() -> Unit) =
    DialogHelper.alert(this, titleRes, messageRes, init)
