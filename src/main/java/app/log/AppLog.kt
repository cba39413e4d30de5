// The app's log as Kotlin callers call it (AppLog.put with named arguments); hands on to ErrorLogger.
package app.log

object AppLog {
    /** Logs [message] with its error under [tag]; [toast] also shows it to the user. */
    @JvmStatic
    @JvmOverloads
    fun put(message: String, throwable: Throwable? = null, toast: Boolean = false, tag: String? = null) {
        ErrorLogger.put(ErrorLogger.INSTANCE, message, throwable, toast, tag, null, false, 0)
    }
}
