// The app's error log under the name the Nostr code and reader callbacks call (logging.ErrorLogger): hands each
// entry on to app.log.ErrorLogger. Java callers pass the original's full argument list, Kotlin callers name them.
package logging

object ErrorLogger {
    /**
     * Logs [message] with its [error] (may be null); [toast] shows it to the user; [tag] names the part of the app.
     * [extra], [persist] and [mask] are the original's optional arguments and default-argument mask.
     */
    @JvmStatic
    fun log(
        logger: ErrorLogger,
        message: String,
        error: Throwable?,
        toast: Boolean,
        tag: String?,
        extra: Any?,
        persist: Boolean,
        mask: Int,
    ) {
        app.log.ErrorLogger.put(app.log.ErrorLogger.INSTANCE, message, error, toast, tag, extra, persist, mask)
    }

    /** The same full-argument log, under the default-arguments name the relay publish listener calls. */
    @JvmStatic
    @JvmName("log\$default")
    fun logDefault(
        logger: ErrorLogger,
        message: String,
        error: Throwable?,
        toast: Boolean,
        tag: String?,
        extra: Any?,
        persist: Boolean,
        mask: Int,
    ) {
        log(logger, message, error, toast, tag, extra, persist, mask)
    }

    /** Logs [message] with its [error] under [tag]; [toast] also shows it to the user. */
    fun log(message: String, error: Throwable? = null, toast: Boolean = false, tag: String? = null) {
        log(this, message, error, toast, tag, null, false, 0)
    }

    /** The app log: its latest 300 entries, newest first; read and written under this object's lock. */
    @JvmField
    val entries = ArrayList<LogEntry>()
    private var sequence = 0

    /** Adds an entry of [category] to the app log; [label] names its source (null: the category's name). */
    @JvmStatic
    fun add(category: core.EntryType, message: String, error: Throwable?, httpLogId: Long?, label: String? = null) {
        synchronized(this) {
            entries.add(0, LogEntry(++sequence, System.currentTimeMillis(), category, label, message, httpLogId, error))
            while (entries.size > 300) entries.removeAt(entries.size - 1)
        }
        app.autotask.DebugChannelManager.log(message + (error?.let { " | $it" } ?: ""))
    }
}
