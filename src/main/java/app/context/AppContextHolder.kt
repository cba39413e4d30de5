package app.context

import android.content.Context

/**
 * The application's Context, set once by App.onCreate and read where no Activity is at hand.
 * Callers name it context (a field from Java), get(), getContext(), context(), appContext() or
 * getAppContext(); all give the same Context.
 */
object AppContextHolder {

    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    fun get(): Context = context

    @JvmStatic
    fun context(): Context = context

    @JvmStatic
    fun appContext(): Context = context

    @JvmStatic
    fun appCtx(): Context = context

    @JvmStatic
    fun getAppContext(): Context = context

    /** For Kotlin callers that name it getContext(); Java callers have the property's getter. */
    @JvmStatic
    @JvmName("contextOrThrow")
    fun getContext(): Context = context
}
