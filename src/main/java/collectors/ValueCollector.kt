// The httpTTS table feed's receiver (ReaderSetupCoroutine case 0, kind 28): the engine dialog shows the engines.
package collectors

import io.legado.app.data.entities.HttpTTS
import kotlinx.coroutines.flow.FlowCollector
import reader.ui.ThemeSettingsDialog

class ValueCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        check(kind == 28) { "No collector of kind $kind" }
        (target as ThemeSettingsDialog).upList(value as List<HttpTTS>)
    }
}
