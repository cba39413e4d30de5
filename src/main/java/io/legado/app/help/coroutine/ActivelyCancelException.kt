package io.legado.app.help.coroutine

import java.util.concurrent.CancellationException

/**
 * The cancellation a task gets when it is cancelled on purpose (CoroutineTask.cancel), told apart
 * from other cancellations so that the task's cancel callback is not run a second time.
 */
class ActivelyCancelException : CancellationException()
