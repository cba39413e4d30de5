// The keyboardAssists table feed's receivers (ReaderSetupCoroutine): mode 0 hands every assist to a KeyboardAssistsHolder
// (the key configuration dialog), mode 1 the assists of type 0 to an IntConsumer (the source editor's assist-key popup).
package keyboard

import io.legado.app.data.entities.KeyboardAssist
import kotlinx.coroutines.flow.FlowCollector

interface KeyboardAssistsHolder {
    fun upAssists(assists: List<KeyboardAssist>)
}

interface IntConsumer {
    fun upKeys(assists: List<KeyboardAssist>)
}

class KeyboardAssistsCollector(private val target: Any, private val mode: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val assists = value as List<KeyboardAssist>
        if (mode == 0) (target as KeyboardAssistsHolder).upAssists(assists) else (target as IntConsumer).upKeys(assists)
    }
}
