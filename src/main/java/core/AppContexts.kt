package core

import android.content.Context

/** The application's Context as a named call (AppContexts.get()). */
object AppContexts {
    @JvmStatic
    fun get(): Context = appCtx
}
