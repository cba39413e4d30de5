package app.state

/** Why a request of [source] failed at [time] (milliseconds): the failure's message, or its class name when it has none. */
data class RequestError(
    val source: String,
    val message: String,
    val time: Long,
) {
    companion object {
        @JvmStatic
        fun of(source: String, error: Throwable, time: Long): RequestError =
            RequestError(source, error.localizedMessage ?: error.javaClass.name, time)
    }
}
