// Stand-in for the merged renamed name t4.c_2: k is Guava's Preconditions.checkArgument(expression, template, long) and M is Room's runBlockingUninterruptible (handed on to kotlinx-coroutines' runBlocking).
package t4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

object c_2 {
    @JvmStatic
    fun k(value: Long, template: String, expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException(String.format(template, value))
        }
    }

    @JvmStatic
    fun <T> M(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
}
