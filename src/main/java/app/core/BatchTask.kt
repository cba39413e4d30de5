/*
 * Dispatches on tag. Tags 0 and 1 hand every part's bookSourceUrl, with flag, to ie.a_2.s on the
 * DAO's db as a SourceSwitchTask of that same tag. Any other tag launches a JsSourceTask for the
 * editor activity.
 */
package app.core

import app.core.BookSourceDao as BookSourcePartDaoImpl
import app.tasks.JsSourceTask
import io.legado.app.data.entities.BookSourcePart
import io.legado.app.ui.book.source.edit.JsSourceEditActivity
import kotlinx.coroutines.launch

class BatchTask(
    @JvmField val tag: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val flag: Boolean
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                val dao = target as BookSourcePartDaoImpl
                val parts = extra as List<BookSourcePart>
                for (part in parts) {
                    val bookSourceUrl = part.bookSourceUrl
                    // There is one call per part, so an empty list does nothing and duplicate URLs
                    // are submitted again.
                    ie.a_2.s(dao.db, false, true, SourceSwitchTask(0, bookSourceUrl, flag))
                }
                return Unit
            }
            1 -> {
                val dao = target as BookSourcePartDaoImpl
                val parts = extra as List<BookSourcePart>
                for (part in parts) {
                    val bookSourceUrl = part.bookSourceUrl
                    ie.a_2.s(dao.db, false, true, SourceSwitchTask(1, bookSourceUrl, flag))
                }
                return Unit
            }
            else -> {
                val activity = target as JsSourceEditActivity
                val callback = extra as (Any?) -> Any?
                val code = p1 as String
                // p1 must be the script String; the callback and flag are passed into the
                // JsSourceTask with tag 1.
                z5.v0_2.g(activity).launch(block = JsSourceTask(1, code, activity, callback, null, flag))
                return Unit
            }
        }
    }
}
