package app.state

/**
 * The last outcome of a request: which [source] it went to, at what [time] (milliseconds), and
 * either its [result] or its [error].
 */
data class RequestState(
    val source: String? = null,
    val time: Long = 0L,
    val result: Any? = null,
    val error: RequestError? = null,
)
