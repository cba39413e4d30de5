package app.autotask

/** Hears a source debug run: [onEvent] gets each line with its state (-1 an error, 1000 the end); [reset] stops it. */
interface DebugListener {
    fun onEvent(n: Int, message: String)

    fun reset()
}
