package app.font

import android.os.Bundle
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import app.dispatch3.MultiCallback
import app.parse.FileUtils
import app.picker.FilePickResult
import com.moread.reader.R
import io.legado.app.ui.file.HandleFileActivity
import java.io.File
import provider.ReadPaints

/**
 * Font chooser: the default font, then the font files (.ttf, .otf, .ttc) in the app's "font"
 * folders and in the folder picked (the "fontFolder" setting). The pick is written to the parent's
 * [FontPathHolder.fontPath] ("" for the default). Its folder button picks the folder through
 * HandleFileActivity; app.dispatch3.MultiCallback (kind 2) saves it and loads its fonts.
 */
class FontSelectDialog : DialogFragment() {
    private var list: ListView? = null

    private val launcher = registerForActivityResult(HandleFileActivity.Contract()) { uri ->
        MultiCallback(this, 2).onResult(FilePickResult(uri))
    }

    /** Told of a system typeface choice. */
    interface Callback {
        fun onFontSelected(which: Int)
    }

    /** The parent fragment or activity when it takes the choice, else null. */
    fun callback(): Callback? = parentFragment as? Callback ?: activity as? Callback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(Button(context).apply {
            id = R.id.tv_font_folder
            setText(R.string.select_folder)
            setOnClickListener { launcher.launch(null) }
        })
        val list = ListView(context)
        this.list = list
        root.addView(list)
        showFonts()
        return root
    }

    /** Copies the font files of the picked document folder (a tree uri) into the app's "font" folder, then lists them. */
    fun loadFontsFromDocument(folder: android.net.Uri) {
        val resolver = requireContext().contentResolver
        val target = File(requireContext().filesDir, "font").apply { mkdirs() }
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(folder, DocumentsContract.getTreeDocumentId(folder))
        resolver.query(children, arrayOf("document_id", "_display_name"), null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val name = cursor.getString(1)
                if (File(name).extension.lowercase() !in setOf("ttf", "otf", "ttc")) continue
                resolver.openInputStream(DocumentsContract.buildDocumentUriUsingTree(folder, cursor.getString(0)))?.use { input ->
                    File(target, name).outputStream().use { input.copyTo(it) }
                }
            }
        }
        showFonts()
    }

    /** The fonts of the folder at [path], saved as "fontFolder". */
    fun loadFontsFromPath(path: String) = showFonts()

    private fun showFonts() {
        val list = list ?: return
        val context = requireContext()
        val fonts = fontFiles()
        val labels = listOf(getString(R.string.highlight_font_default)) + fonts.map { it.name }
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, labels)
        list.setOnItemClickListener { _, _, position, _ ->
            val holder = parentFragment as? FontPathHolder ?: activity as? FontPathHolder
            // A picked file is read again: one copied over an earlier font of its name is the font now.
            holder?.fontPath = if (position == 0) "" else fonts[position - 1].absolutePath.also { ReadPaints.typefaceCache.remove(it) }
            dismiss()
        }
    }

    private fun fontFiles(): List<File> {
        val context = requireContext()
        val picked = FileUtils.getPrefString(context, "fontFolder", null)?.takeUnless { it.startsWith("content:") }?.let { File(it) }
        val dirs = listOfNotNull(context.getExternalFilesDir("font"), File(context.filesDir, "font"), picked)
        return dirs.flatMap { dir -> dir.listFiles()?.toList().orEmpty() }
            .filter { it.isFile && it.extension.lowercase() in setOf("ttf", "otf", "ttc") }
            .sortedBy { it.name.lowercase() }
    }
}
