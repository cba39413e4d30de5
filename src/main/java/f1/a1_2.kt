package f1

import app.update.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

// Keeps a side job running while waiting for the next element of the channel.
class a1_2(val c: Channel<*>) : suspend (CoroutineScope) -> Any? {
   override suspend fun invoke(scope: CoroutineScope): Any? {
      @Suppress("UNCHECKED_CAST")
      val job = scope.launch(block = h_2(2, null, 13) as suspend CoroutineScope.() -> Unit)

      try {
         return c.receive()
      } finally {
         // Cancelling in finally stops the side job whether receive returns, throws, or the caller
         // is cancelled.
         job.cancel()
      }
   }
}
