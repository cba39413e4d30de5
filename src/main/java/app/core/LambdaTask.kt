/*
 * Runs one of four actions chosen by tag, using longArg, arg0 and arg1 fixed at construction and
 * p1 given at call time. The actions are adding time to a stored read record, stamping an error
 * onto a request state, a byte-channel write through a, and renaming from dialog text. The two
 * constructors differ only in argument order and fill the same fields.
 */
package app.core

import app.core.ReadRecordQuery as ReadRecordDaoImpl
import app.lambdas.RecordQuery
import app.state.RequestError
import app.state.RequestState
import app.ui.binding.EditTextDialogBinding
import app.ui.group.BookGroupDialog
import io.ktor.utils.io.a
import io.legado.app.data.entities.ReadRecord
import io.legado.app.ui.widget.text.AutoCompleteTextView
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel

class LambdaTask : (Any?) -> Any? {
    @JvmField val tag: Int
    @JvmField val longArg: Long
    @JvmField val arg0: Any?
    @JvmField val arg1: Any?

    constructor(longArg: Long, arg0: Serializable?, arg1: Any?, tag: Int) {
        this.tag = tag
        this.longArg = longArg
        this.arg0 = arg0
        this.arg1 = arg1
    }

    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                val dao = arg0 as ReadRecordDaoImpl
                val record = arg1 as ReadRecord
                val deviceId = record.deviceId
                val bookUrl = record.bookUrl
                val db = dao.db
                // Reads the stored record with the same deviceId and bookUrl; it is null when none
                // exists.
                val existing = ie.a_2.s(db, true, false, RecordQuery(deviceId, bookUrl, 9)) as ReadRecord?
                // negative durations are not added
                val readTime = (existing?.readTime ?: 0L) + (if (longArg < 0L) 0L else longArg)
                val merged = existing?.merge(record) ?: record
                // The merged record carries the summed time and is written back as a one-element
                // array.
                val records = arrayOf(merged.copy(readTime = readTime))
                ie.a_2.s(db, false, true, RecordWriteTask(7, dao, records))
                return Unit
            }
            1 -> {
                val source = arg0 as String
                val error = arg1 as Throwable
                val state = p1 as RequestState
                // Returns a new state rather than changing p1; the result is cleared, and both the
                // state and its error are timed with longArg.
                return state.copy(
                    time = longArg,
                    result = null,
                    source = source,
                    error = RequestError.of(source, error, longArg)
                )
            }
            2 -> return a(longArg, arg0 as zp.z_2, arg1 as WritableByteChannel, p1 as ByteBuffer)
            else -> {
                val binding = arg0 as EditTextDialogBinding
                val dialog = arg1 as BookGroupDialog
                (binding.editView as AutoCompleteTextView).text?.toString()?.let {
                    dialog.viewModel.updateName(longArg, it)
                }
                return Unit
            }
        }
    }

    constructor(longArg: Long, arg0: Any?, tag: Int, arg1: Any?) {
        this.tag = tag
        this.arg0 = arg0
        this.arg1 = arg1
        this.longArg = longArg
    }
}
