// The editor's input-assist keys dialog (rows of the keyboardAssists table): the part written is saving a key
// edited in its key/value alert.
package app.keyboard

import androidx.fragment.app.DialogFragment
import io.legado.app.data.appDb
import io.legado.app.data.entities.KeyboardAssist
import java.util.concurrent.Executors

open class KeyboardAssistsDialog : DialogFragment() {

    /**
     * Saves the assist [key]/[value] on a background thread: an edit of [old] replaces it (keeping its type and
     * place); a new one (old null) is added last, of type 0.
     */
    fun saveAssist(old: KeyboardAssist?, key: String, value: String) {
        io.execute {
            appDb.performBlocking(false, true) { connection ->
                val type = old?.type ?: 0
                val serialNo = if (old != null) {
                    connection.prepare("delete from keyboardAssists where type = ? and `key` = ?").use {
                        it.bindLong(1, old.type.toLong())
                        it.bindText(2, old.key)
                        it.step()
                    }
                    old.serialNo
                } else {
                    connection.prepare("select max(serialNo) from keyboardAssists").use {
                        if (it.step() && !it.isNull(0)) it.getLong(0).toInt() + 1 else 0
                    }
                }
                connection.prepare("insert or replace into keyboardAssists (type, `key`, value, serialNo) values (?, ?, ?, ?)").use {
                    it.bindLong(1, type.toLong())
                    it.bindText(2, key)
                    it.bindText(3, value)
                    it.bindLong(4, serialNo.toLong())
                    it.step()
                }
            }
        }
    }

    private companion object {
        val io = Executors.newSingleThreadExecutor()
    }
}
