// The book-source import dialog: reads sources from a URL, a document or JSON text, lists them with
// their state (new or an update of a stored one) for the user to tick, and saves the ticked ones (the selection
// dialog's OK, ActionClickListener kind 1: behind a loading dialog, then the dialog closes).
// Entries that are not a source are refused, each with a line saying why.
package app.ui.factory

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.parse.GsonProvider
import app.ui.binding.SourceImportItemBinding
import app.utils.toastOnUi
import com.google.gson.JsonParser
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.ui.book.source.manage.BookSourceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

class BookSourceInputDialog() : SelectionDialog() {

    constructor(source: String, finishOnDismiss: Boolean) : this() {
        arguments = Bundle().apply {
            putString("source", source)
            putBoolean("finishOnDismiss", finishOnDismiss)
        }
    }

    /** The sources read, each with its tick. */
    val sources = ArrayList<BookSource>()
    val checked: MutableList<Boolean> get() = viewModel.selectedStates
    lateinit var msgView: TextView
    private lateinit var listView: LinearLayout
    lateinit var okButton: Button
    private val boxes = ArrayList<android.widget.CheckBox>()

    /** The rows' ticks follow the selection (select all / none), and the count shows on the select-all button. */
    override fun updateSelectionState() {
        boxes.forEachIndexed { index, box -> if (box.isChecked != checked[index]) box.isChecked = checked[index] }
        super.updateSelectionState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(context).apply { setText(R.string.import_book_source); textSize = 18f })
        msgView = TextView(context).also { root.addView(it) }
        listView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ScrollView(context).apply { addView(listView) }, LinearLayout.LayoutParams(-1, 0, 1f))
        okButton = Button(context).apply { setText(android.R.string.ok); isEnabled = false }
        val bar = LinearLayout(context)
        bar.addView(Button(context).apply { setText(android.R.string.cancel); setOnClickListener(ActionClickListener(this@BookSourceInputDialog, 0)) })
        selectAllButton = Button(context).apply { setOnClickListener(ActionClickListener(this@BookSourceInputDialog, 2)) }.also { bar.addView(it) }
        bar.addView(okButton)
        root.addView(bar)
        okButton.setOnClickListener(ActionClickListener(this, 1))
        viewModel.save = { saveChecked() }
        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val host = activity ?: return
        if (arguments?.getBoolean("finishOnDismiss") == true && !host.isChangingConfigurations) host.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val text = arguments?.getString("source").orEmpty()
        lifecycleScope.launch {
            val result = runCatching { withContext(Dispatchers.IO) { parse(read(text)) } }
            result.onFailure { msgView.text = it.localizedMessage ?: it.toString() }
            result.onSuccess { (read, refused) -> show(read, refused) }
        }
    }

    /** The text behind the input: fetched from a URL, read from a document or file, or the input itself. */
    private fun read(text: String): String {
        val input = text.trim()
        return when {
            input.startsWith("http://") || input.startsWith("https://") ->
                uj.okHttpClient.newCall(Request.Builder().url(input).build()).execute().use { response ->
                    check(response.isSuccessful) { "HTTP ${response.code}" }
                    response.body!!.string()
                }
            input.startsWith("file://") -> java.io.File(Uri.parse(input).path!!).readText()
            input.startsWith("content://") ->
                requireContext().contentResolver.openInputStream(Uri.parse(input))!!.use { it.reader().readText() }
            else -> input
        }
    }

    /** The sources in the JSON (an array of sources or one source), and the refusals of the other entries. */
    private fun parse(json: String): Pair<List<BookSource>, List<String>> {
        val element = JsonParser.parseString(json)
        val entries = if (element.isJsonArray) element.asJsonArray.toList() else listOf(element)
        val read = ArrayList<BookSource>()
        val refused = ArrayList<String>()
        entries.forEachIndexed { index, entry ->
            runCatching {
                val source = GsonProvider.gson.fromJson(entry, BookSource::class.java)
                @Suppress("SENSELESS_COMPARISON")
                require(source != null && source.bookSourceUrl != null && source.bookSourceName != null &&
                    source.bookSourceUrl.isNotBlank() && source.bookSourceName.isNotBlank()) {
                    getString(R.string.import_missing_fields)
                }
                read.add(source)
            }.onFailure { refused.add(getString(R.string.import_refused, index + 1, it.localizedMessage)) }
        }
        return read to refused
    }

    private fun show(read: List<BookSource>, refused: List<String>) {
        sources.clear()
        sources.addAll(read)
        viewModel.items = read.map { it.bookSourceName }
        val lines = refused.toMutableList()
        if (read.isEmpty()) lines.add(getString(R.string.import_empty))
        msgView.text = lines.joinToString("\n")
        listView.removeAllViews()
        boxes.clear()
        read.forEachIndexed { index, source ->
            val row = SourceImportItemBinding.inflate(layoutInflater, listView)
            row.checkBox.text = source.bookSourceName
            row.checkBox.isChecked = true
            row.checkBox.setOnCheckedChangeListener { _, isChecked -> checked[index] = isChecked; updateSelectionState() }
            boxes.add(row.checkBox)
            row.stateText.setText(if (appDb.bookSourceDao.getBookSource(source.bookSourceUrl) == null) R.string.import_new else R.string.import_update)
            listView.addView(row.root)
        }
        okButton.isEnabled = read.isNotEmpty()
        updateSelectionState()
    }

    /** The save step (on a background thread): the ticked sources are stored, then the screen hears of it. */
    private fun saveChecked() {
        val chosen = sources.filterIndexed { index, _ -> checked[index] }
        appDb.bookSourceDao.insert(*chosen.toTypedArray())
        val host = activity ?: return
        val finish = arguments?.getBoolean("finishOnDismiss") == true
        host.runOnUiThread {
            host.toastOnUi(R.string.success)
            (host as? BookSourceActivity)?.refreshList()
            if (finish) host.finish()
        }
    }
}
