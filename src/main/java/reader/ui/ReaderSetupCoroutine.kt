/*
 * Runs one of four suspending jobs, chosen by kind, against target. Kind 0 observes the httpTTS
 * table and collects into a ThemeSettingsDialog. Kind 1 runs a PointerInputNode's event handler.
 * Kind 2 and every other kind observe the keyboardAssists table. target must be the type its kind
 * casts to, or the cast throws.
 */
package reader.ui

import app.core.DatabaseQuery
import app.data.AppContext
import collectors.ValueCollector
import dao.QueryCallable
import keyboard.IntConsumer
import keyboard.KeyboardAssistsCollector
import keyboard.KeyboardAssistsHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import pointer.PointerInputNode

class ReaderSetupCoroutine(
    private val kind: Int,
    private val target: Any
) {

    suspend fun run() {
        when (kind) {
            0 -> {
                val dialog = target as ThemeSettingsDialog
                // Upstream errors are printed and the flow then completes. flowOn moves the query
                // to the IO dispatcher, and the collector stays in the caller's context.
                DatabaseQuery.createFlow(
                    AppContext.database().httpTtsDao().database,
                    arrayOf("httpTTS"),
                    QueryCallable(22)
                )
                    .catch { exception ->
                        exception.printStackTrace()
                    }
                    .flowOn(Dispatchers.IO)
                    .conflate()
                    .collect(ValueCollector(dialog, 28))
            }

            1 -> {
                val node = target as PointerInputNode
                // The handler runs with the node itself as its pointer input scope
                with(node.eventHandler) {
                    node.invoke()
                }
            }

            2 -> {
                DatabaseQuery.createFlow(
                    AppContext.database().keyboardAssistDao().database,
                    arrayOf("keyboardAssists"),
                    QueryCallable(25)
                )
                    .catch { exception ->
                        exception.printStackTrace()
                    }
                    .flowOn(Dispatchers.IO)
                    .collect(KeyboardAssistsCollector(target as KeyboardAssistsHolder, 0))
            }

            else -> {
                // Any kind other than 0, 1 or 2 lands here and treats target as an IntConsumer.
                DatabaseQuery.createFlow(
                    AppContext.database().keyboardAssistDao().database,
                    arrayOf("keyboardAssists"),
                    QueryCallable(23)
                )
                    .catch { exception ->
                        exception.printStackTrace()
                    }
                    .flowOn(Dispatchers.IO)
                    .collect(KeyboardAssistsCollector(target as IntConsumer, 1))
            }
        }
    }
}
