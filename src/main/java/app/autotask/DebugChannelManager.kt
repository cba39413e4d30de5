package app.autotask

import app.core.DebugSession

/**
 * The one source-debug channel: the session that holds it collects the debug log (the app log's entries while
 * it runs), keyed by the source being debugged.
 */
object DebugChannelManager {
    @Volatile
    @JvmStatic
    var activeSession: DebugSession? = null

    @Volatile
    @JvmStatic
    var busy = false

    @Volatile
    var sourceKey: String? = null
        private set

    /** Opens the channel for the source with [key]. */
    fun begin(key: String) {
        sourceKey = key
        busy = true
    }

    /** Adds a line to the active session's log, if a session holds the channel. */
    @JvmStatic
    fun log(message: String) {
        val session = activeSession ?: return
        synchronized(session.buffer) { session.buffer.append(message).append('\n') }
    }

    /** Frees the channel; [clearSession] also lets go of its session. */
    @JvmStatic
    fun close(clearSession: Boolean) {
        busy = false
        sourceKey = null
        if (clearSession) activeSession = null
    }

    @JvmStatic
    fun cancel(clearSession: Boolean) = close(clearSession)
}
