package io.legado.app.utils

import java.util.concurrent.CancellationException

/** A wait that ran out of time; a CancellationException, so it cancels the waiting coroutine. */
class TimeoutCancellationException(message: String) : CancellationException(message)
