package app.font

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import com.moread.reader.R
import java.io.File

/**
 * Font chooser: the default font, then the font files (.ttf, .otf, .ttc) in the app's "font"
 * folders. The pick is written to the parent's [FontPathHolder.fontPath] ("" for the default).
 */
class FontSelectDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val fonts = fontFiles()
        val labels = listOf(getString(R.string.highlight_font_default)) + fonts.map { it.name }
        val list = ListView(context)
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, labels)
        list.setOnItemClickListener { _, _, position, _ ->
            val holder = parentFragment as? FontPathHolder ?: activity as? FontPathHolder
            holder?.fontPath = if (position == 0) "" else fonts[position - 1].absolutePath
            dismiss()
        }
        return list
    }

    private fun fontFiles(): List<File> {
        val context = requireContext()
        val dirs = listOfNotNull(context.getExternalFilesDir("font"), File(context.filesDir, "font"))
        return dirs.flatMap { dir -> dir.listFiles()?.toList().orEmpty() }
            .filter { it.isFile && it.extension.lowercase() in setOf("ttf", "otf", "ttc") }
            .sortedBy { it.name.lowercase() }
    }
}
