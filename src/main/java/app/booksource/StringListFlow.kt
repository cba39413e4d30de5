/*
 * Emits each string of the list stored as the second element of the holder's pair, in list order.
 */
package app.booksource

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class StringListFlow(private val holder: Ref.ObjectRef<*>) {
    suspend fun collect(collector: FlowCollector<String>) {
        for (item in (holder.element as Pair<*, *>).second as List<*>) {
            collector.emit(item as String)
        }
    }
}
