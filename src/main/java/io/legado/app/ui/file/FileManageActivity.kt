package io.legado.app.ui.file

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearRecyclerBinding
import app.ui.dispatch.FileListAdapter
import app.ui.dispatch.FileManagePathAdapter
import base.BaseActivity
import com.moread.reader.R
import java.io.File

/**
 * The in-app file manager: browses the app's data folder (its external data folder when there is
 * one) under a path bar of the folders open. Folders open on click, back goes up a level, and a
 * long press offers to delete an entry.
 */
class FileManageActivity : BaseActivity() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val root = layoutInflater.inflate(R.layout.activity_file_manage, null, false) as LinearLayout
        LinearRecyclerBinding(root, root.findViewById<RecyclerView>(R.id.recycler_view))
    }

    /** The folder tree shown: its root and the folder open now. */
    val storage by lazy {
        FileStorage(getExternalFilesDir(null)?.parentFile ?: filesDir.parentFile ?: filesDir)
    }

    private val adapter by lazy { FileListAdapter(this) }

    private val pathAdapter by lazy { FileManagePathAdapter(this) }

    /** Owns the screen's background work (deleting files). */
    val viewModel by lazy { FileManageViewModel(this) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        requireViewById<RecyclerView>(R.id.rv_path).apply {
            layoutManager = LinearLayoutManager(this@FileManageActivity, RecyclerView.HORIZONTAL, false)
            adapter = pathAdapter
        }
        openDir(storage.current)
    }

    /** Shows [dir]'s entries, folders first, each group by name; below the root its parent leads. */
    fun openDir(dir: File) {
        storage.current = dir
        pathAdapter.setItems(generateSequence(dir) { it.parentFile }.takeWhile { it != storage.root }.toList().reversed())
        val entries = dir.listFiles().orEmpty()
            .sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() }))
        val parent = dir.parentFile
        adapter.setItems(if (dir != storage.root && parent != null) listOf(parent) + entries else entries)
    }

    @Deprecated("Back goes up a folder before it leaves the screen.")
    override fun onBackPressed() {
        val parent = storage.current.parentFile
        if (storage.current != storage.root && parent != null) {
            openDir(parent)
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}

/** A browsed folder tree: [root] can't be left, [current] is the folder open now. */
class FileStorage(val root: File) {
    var current: File = root
}
