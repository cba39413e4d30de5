// Background work of the JS source editor, launched in the editor's lifecycle scope.
package app.tasks

import app.widget.ScriptText
import io.legado.app.ui.book.source.edit.JsSourceEditActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [kind] 1: hands the editor's [code] to [callback] while [activity] is still alive; when [format]
 * is set the code is first formatted (ScriptText.format) off the main thread. [completion] is the
 * decompiled callers' continuation slot and is unused.
 */
class JsSourceTask(
    private val kind: Int,
    private val code: String?,
    private val activity: JsSourceEditActivity,
    private val callback: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val format: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                val text = if (format) {
                    withContext(Dispatchers.Default) { ScriptText.format(code) } ?: code
                } else {
                    code
                }
                if (!activity.isDestroyed) {
                    callback(text ?: "")
                }
            }
            else -> throw IllegalArgumentException("JsSourceTask kind $kind")
        }
    }
}
