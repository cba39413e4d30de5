// The editor's input-assist keys dialog: the rows of the keyboardAssists table (fed by ReaderSetupCoroutine case 2),
// a row's tap or the add button opens the key/value alert (LambdaDispatcher's assist case), whose key is saved here.
package app.keyboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.dialog.DialogHelper
import app.ui.dispatch.LambdaDispatcher
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.KeyboardAssist
import keyboard.KeyboardAssistsHolder
import kotlinx.coroutines.launch
import reader.ui.ReaderSetupCoroutine
import java.util.concurrent.Executors

open class KeyboardAssistsDialog : DialogFragment(), KeyboardAssistsHolder {

    /** The assist rows, one per key in serialNo order. */
    lateinit var assistList: LinearLayout
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        assistList = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        root.addView(assistList)
        root.addView(Button(requireContext()).apply {
            id = R.id.menu_add_assist
            setText(R.string.add)
            setOnClickListener { editAssist(null) }
        })
        viewLifecycleOwner.lifecycleScope.launch { ReaderSetupCoroutine(2, this@KeyboardAssistsDialog).run() }
        return root
    }

    override fun upAssists(assists: List<KeyboardAssist>) {
        assistList.removeAllViews()
        val pad = (16 * resources.displayMetrics.density).toInt()
        for (assist in assists) {
            assistList.addView(TextView(requireContext()).apply {
                text = "${assist.key}  ${assist.value}"
                setPadding(pad, pad, pad, pad)
                setOnClickListener { editAssist(assist) }
            })
        }
    }

    /** The key/value alert for [assist], null for a new key. */
    fun editAssist(assist: KeyboardAssist?) {
        DialogHelper.alert(requireContext(), R.string.assist_keys, null, LambdaDispatcher(26, this, assist))
    }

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
