// The in-app folder and file picker of HandleFileActivity (holder of its view model).
package app.ui.dispatch

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AlertBuilder
import app.dialog.DialogHelper
import app.ui.binding.EditTextDialogBinding
import com.moread.reader.R
import io.legado.app.ui.file.HandleFileActivity
import java.io.File

/**
 * The picker: browses the device's storage (the app's files folder when there is none) under a path bar. Its
 * arguments: "mode" 0 picks the open folder, where a new folder can be made; any other mode picks a file of
 * "allowExtensions" (any file when none). The pick is its HandleFileActivity's result; closing it closes the screen.
 */
class FolderPickerDialog : DialogFragment() {

    /**
     * Built on first use. External storage is chosen when it exists and is a folder, otherwise the
     * app's private files folder; that folder becomes the root the path bar never goes above.
     */
    val viewModel by lazy {
        val storage = Environment.getExternalStorageDirectory()
        FolderPickerViewModel(if (storage != null && storage.isDirectory) storage else requireContext().filesDir)
    }

    /**
     * Holds the files shown, in the same order as the list rows, so a click position indexes
     * straight into it; onChanged replaces it on each change.
     */
    private var entries = emptyList<File>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = requireArguments()
        // setPadding takes raw pixels, so this padding shrinks on denser screens.
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(24, 24, 24, 24) }
        root.addView(TextView(context).apply { text = args.getString("title") ?: getString(R.string.select_file); textSize = 18f })
        val pathAdapter = FolderPickerPathAdapter(this)
        root.addView(RecyclerView(context).apply {
            id = R.id.rv_path
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = pathAdapter
        })
        val list = ListView(context).apply { id = android.R.id.list }
        root.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        list.setOnItemClickListener { _, _, position, _ ->
            val file = entries[position]
            if (file.isDirectory) viewModel.openDir(file) else pick(file)
        }
        // Only mode 0 gets the create-folder and select-folder buttons; in other modes the dialog
        // ends by picking a file or cancelling.
        if (args.getInt("mode") == 0) {
            root.addView(Button(context).apply {
                id = R.id.menu_create_folder
                setText(R.string.create_folder)
                setOnClickListener { createFolder() }
            })
            root.addView(Button(context).apply {
                id = R.id.menu_select_folder
                setText(R.string.select_folder)
                setOnClickListener { pick(viewModel.current) }
            })
        }
        // Set before the first reload so the path bar and list fill at once. For root/a/b, the
        // walk goes up from b, stops at root and reverses to a, b. A null listing counts as empty.
        // Folders are always kept, files only outside mode 0 and when allowed. Folders come first,
        // then entries sort by lower-cased name.
        viewModel.onChanged = {
            val current = viewModel.current
            pathAdapter.setItems(generateSequence(current) { it.parentFile }.takeWhile { it != viewModel.root }.toList().reversed())
            entries = current.listFiles().orEmpty().filter { it.isDirectory || args.getInt("mode") != 0 && allowed(it) }
                .sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() }))
            list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, entries.map { if (it.isDirectory) it.name + "/" else it.name })
        }
        viewModel.reload()
        return root
    }

    /** Asks for a name and makes that folder in the open one (LambdaDispatcher 2). */
    private fun createFolder() {
        DialogHelper.alert(requireContext(), R.string.create_folder, null) { alert: Any? ->
            val builder = alert as AlertBuilder
            val binding = EditTextDialogBinding.inflate(layoutInflater)
            builder.dialogBuilder.setView(binding.contentView)
            builder.setPositiveAction(LambdaDispatcher(2, binding, this))
            AlertBuilder.ok(builder)
        }
    }

    private fun allowed(file: File): Boolean {
        val extensions = requireArguments().getStringArray("allowExtensions")
        // A missing or empty list allows any file. Otherwise the name must end in a dot plus one
        // extension, in any case: with epub, a.EPUB passes but aepub does not.
        return extensions.isNullOrEmpty() || extensions.any { file.name.endsWith(".$it", ignoreCase = true) }
    }

    /**
     * Does nothing unless the host is a HandleFileActivity; otherwise the file's uri becomes that
     * activity's result.
     */
    private fun pick(file: File) {
        (activity as? HandleFileActivity)?.finishWithResult(Intent().setData(Uri.fromFile(file)))
    }

    /**
     * A cancel (back press or outside tap) also finishes the host activity.
     */
    override fun onCancel(dialog: DialogInterface) {
        activity?.finish()
    }
}
