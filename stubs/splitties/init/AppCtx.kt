// Stand-in for Splitties' appctx module (splitties.init.appCtx): the application Context, handed on from the
// app's own holder (app.context.AppContextHolder, set by the Application).
@file:JvmName("AppCtxKt")

package splitties.init

import android.content.Context
import app.context.AppContextHolder

/** The application Context. */
val appCtx: Context
    get() = AppContextHolder.context
