@file:JvmName("AppCtx")

package core

import android.content.Context
import app.context.AppContextHolder

/** The application's Context. */
val appCtx: Context get() = AppContextHolder.get()
