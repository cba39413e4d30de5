/*
 * Lists the bottom bar skins kept as folders under BottomBarSkin.skinsDir() in a three-column
 * grid, and imports new ones from picked zip files. loadSkins clears and refills skinCache (folder
 * name to decoded images), then gives the adapter a default item followed by one item per folder.
 * It runs on resume and after every import or export result. For an export, pendingExport is set
 * when the picker intent is built and read and cleared when the result arrives, so the two calls
 * pair in that order. Actions from a skin's menu run through runSkinAction as coroutines on the
 * lifecycle scope.
 */
package io.legado.app.ui.config

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.utils.toastOnUi
import base.BaseActivity
import com.moread.reader.R
import app.callback.MultiLambda
import contract.DocumentPickContract
import files.FilePickerParams
import io.ZipUtils
import utils.showMessage
import app.ui.binding.LinearRecyclerBinding
import app.ui.binding2.ViewBindingLambda
import kotlinx.coroutines.launch
import app.cover.BottomBarSkinAdapter
import app.cover.SkinItem
import utils.applyInsets
import java.io.File

class BottomBarSkinActivity : BaseActivity() {
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ViewBindingLambda(this, 7).invoke() as LinearRecyclerBinding }
    private val adapter by lazy { BottomBarSkinAdapter(this, this) }
    private val skinItems by lazy { arrayListOf<File>() }
    /**
     * Keyed by folder name and rebuilt on each loadSkins, so entries of deleted folders drop out.
     */
    @JvmField val skinCache = HashMap<String, List<Bitmap>>()
    /**
     * 24dp in pixels, computed on first use: density 2.0 gives 48, density 2.625 gives 63.
     */
    @JvmField val iconSize = lazy { (24 * resources.displayMetrics.density).toInt() }

    private val importLauncher = registerForActivityResult(DocumentPickContract()) {
        // A cancelled pick returns null, so nothing is imported and the list is not reloaded.
        it ?: return@registerForActivityResult
        importSkin(it)
        loadSkins()
    }

    /** The file that the export being picked for saves (FilePickerParams.body), until its folder comes back. */
    private var pendingExport: files.FileBody? = null

    /**
     * The folder pick of a skin export (app/cover/BottomBarSkinAction 0, set up by dispatch2.AwaitDeferredCoroutine 6,
     * which the action names LambdaDispatcher): the skin's zip (the params' body) is written into the folder picked.
     */
    val pickLauncher: ActivityResultLauncher<Any?> = registerForActivityResult(object : ActivityResultContract<Any?, Uri?>() {
        private val picker = DocumentPickContract()
        @Suppress("UNCHECKED_CAST")
        override fun createIntent(context: Context, input: Any?): Intent {
            // The setup lambda runs once on a fresh FilePickerParams only to read its body, then
            // the same lambda is handed on to the real picker.
            val setup = input as (FilePickerParams.() -> Unit)?
            pendingExport = FilePickerParams().apply { setup?.invoke(this) }.body
            return picker.createIntent(context, setup)
        }
        override fun parseResult(resultCode: Int, intent: Intent?) = picker.parseResult(resultCode, intent)
    }) {
        // Cleared before the null check, so a cancelled pick leaves no stale file for the next
        // export.
        val export = pendingExport
        pendingExport = null
        it ?: return@registerForActivityResult
        if (export != null) {
            // A failed write shows its error text instead of throwing; on success the toast shows
            // whatever writeInto returns.
            val message = runCatching { export.writeInto(this, it) }.getOrElse { e -> e.localizedMessage ?: e.toString() }
            toastOnUi(message)
        }
        loadSkins()
    }

    /** Runs a step of a skin's menu (BottomBarSkinAction: 0 export, 1 share, else edit). */
    fun runSkinAction(kind: Int, name: String) {
        // The coroutine belongs to the activity's lifecycle and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { app.cover.BottomBarSkinAction(kind, this@BottomBarSkinActivity, name).perform() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.applyInsets(true)
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.bottom_bar_skin, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            @Suppress("UNCHECKED_CAST")
            R.id.menu_import -> importLauncher.launch(MultiLambda(this, 22) as FilePickerParams.() -> Unit)
        }
        return super.onCompatOptionsItemSelected(item)
    }

    /**
     * Unpacks the picked zip (io.ZipUtils) into a skin folder named after the file; a zip without
     * info.json is not a skin and is dropped.
     */
    fun importSkin(uri: Uri) {
        // For a segment "Download/blue.zip" the name is "blue"; empty, "." and ".." are refused,
        // so the target stays a single child folder of skinsDir().
        val name = (uri.lastPathSegment ?: return).substringAfterLast('/').removeSuffix(".zip")
            .takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: return
        val dir = File(BottomBarSkin.skinsDir(), name)
        // Unzip errors are swallowed; the info.json check below decides whether what was written
        // is kept.
        runCatching {
            ZipUtils.unzipFile(dir.path, ParcelFileDescriptor.AutoCloseInputStream(contentResolver.openFileDescriptor(uri, "r")))
        }
        if (!File(dir, "info.json").isFile) {
            // Also removes any partly extracted files.
            dir.deleteRecursively()
            showMessage(R.string.bottom_bar_skin_invalid)
        }
    }

    fun loadSkins() {
        lifecycleScope.launch {
            skinCache.clear()
            // The default skin, then each skin folder by name with its images as the preview.
            val skins = BottomBarSkin.skinsDir().listFiles { f -> f.isDirectory }.orEmpty().sortedBy { it.name }
            // Files are name-sorted for a stable preview order, and decodeFile returns null for
            // non-image files, which mapNotNull drops.
            skins.forEach { dir -> skinCache[dir.name] = dir.listFiles { f -> f.name != "info.json" }.orEmpty().sortedBy { it.name }.mapNotNull { BitmapFactory.decodeFile(it.path) } }
            // The default skin is the entry with an empty name and the true flag.
            adapter.setItems(listOf(SkinItem("", true)) + skins.map { SkinItem(it.name, false) })
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads so that changes made while another screen was on top show up on return.
        loadSkins()
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
