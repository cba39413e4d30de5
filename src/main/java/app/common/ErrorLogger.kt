package app.common

/**
 * The app's error log as Kotlin callers call it (ErrorLogger.log with named arguments): hands each
 * entry on to [app.log.ErrorLogger]. [context] names the part of the app the entry belongs to.
 */
object ErrorLogger {
    @JvmStatic
    @JvmOverloads
    fun log(message: String, error: Throwable? = null, toast: Boolean = false, context: String? = null) {
        app.log.ErrorLogger.put(app.log.ErrorLogger.INSTANCE, message, error, toast, context, null, false, 0)
    }

    /** The same, for callers that name the part of the app [tag] (the relay client). */
    @JvmName("logTagged")
    fun log(message: String, error: Throwable? = null, toast: Boolean = false, tag: String) {
        log(message, error, toast, context = tag)
    }
}
