// The reader's font dialog (the style panel's font entry): the fonts (.ttf, .otf) of the folder picked through
// HandleFileActivity (its "fontFolder" setting, saved by app.dispatch3.MultiCallback kind 2 from the picker's
// result), listed by name.
package app.font

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dispatch3.MultiCallback
import app.parse.FileUtils
import app.picker.FilePickResult
import com.moread.reader.R
import io.legado.app.ui.file.HandleFileActivity
import java.io.File

open class FontPickerDialog : DialogFragment() {
    /** The font files' names shown. */
    val fontNames = ArrayList<String>()
    private var list: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The folder picked comes back through MultiCallback kind 2, which saves it as "fontFolder" and lists it.
        val launcher = requireActivity().registerForActivityResult(HandleFileActivity.Contract()) { uri ->
            MultiCallback(this, 2).onResult(FilePickResult(uri))
        }
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(android.widget.Button(inflater.context).apply {
            id = R.id.tv_font_folder
            setText(R.string.select_folder)
            setOnClickListener { launcher.launch(null) }
        })
        list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(list)
        val folder = FileUtils.getPrefString(inflater.context, "fontFolder", null)
        when {
            folder == null -> showFonts()
            folder.startsWith("content:") -> loadFontsFromDocument(android.net.Uri.parse(folder))
            else -> loadFontsFromPath(folder)
        }
        return root
    }

    /** Lists the fonts in the picked document folder (a tree uri): its children's display names. */
    fun loadFontsFromDocument(folder: android.net.Uri) {
        val children = android.provider.DocumentsContract.buildChildDocumentsUriUsingTree(
            folder, android.provider.DocumentsContract.getTreeDocumentId(folder))
        val names = ArrayList<String>()
        requireContext().contentResolver.query(children, arrayOf("_display_name"), null, null, null)?.use {
            while (it.moveToNext()) names.add(it.getString(0))
        }
        setFonts(names)
    }

    /** Lists the fonts in the folder at [path]. */
    fun loadFontsFromPath(path: String) {
        setFonts(File(path).listFiles()?.map { it.name }.orEmpty())
    }

    private fun setFonts(names: List<String>) {
        fontNames.clear()
        fontNames.addAll(names.filter { it.endsWith(".ttf", true) || it.endsWith(".otf", true) }.sorted())
        showFonts()
    }

    private fun showFonts() {
        val list = list ?: return
        list.removeAllViews()
        for (name in fontNames) list.addView(TextView(list.context).apply { text = name })
    }
}
