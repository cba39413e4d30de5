/*
 * Edits a bottom bar skin by choosing, for each of four tabs, a selected image and a normal image
 * from the skin's image files. Each tab is held as a pair of SkinSelection entries, one under the
 * tab key and one under the key plus NORMAL; selections builds these pairs both when loading and
 * when saving. When originalName is set, the folder's images are decoded on the IO dispatcher and
 * a tab's stored choice is recovered by matching the skin info against each entry's extra. Saving
 * turns the adapter's items back into pairs, keeps those that have a file and passes them to
 * BottomBarSkin.assignSkin before finishing. bindPreview and showPaletteDialog show decoded
 * bitmaps and offer a palette sheet for choosing or clearing a file.
 */
package io.legado.app.ui.config

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.moread.reader.R
import com.moread.reader.databinding.DialogBottomBarSkinPaletteBinding
import databinding.ActivityBottomBarSkinAssignBinding as AssignBinding
import app.ui.binding2.ViewBindingLambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import model.SkinChoice
import app.cover.BottomBarSkinAssignInitializer
import app.cover.PalettePickerAdapter
import app.cover.SkinAssignAdapter
import app.cover.SkinItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import skin.SkinSelection
import utils.applyInsets
import utils.setupDialogWindow
import utils.showMessage
import java.io.File

class BottomBarSkinAssignActivity : BaseActivity() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ViewBindingLambda(this, 8).invoke() as AssignBinding }
    private val paletteColors by lazy { arrayListOf<Int>() }

    // Bottom bar slot keys and the string resources used as their titles
    private val slotTitles = linkedMapOf(
        "bookshelf" to R.string.bookshelf,
        "home" to R.string.discovery,
        "notes" to R.string.rss,
        "settings" to R.string.my
    )
    private val adapter by lazy { BottomBarSkinAssignInitializer(this, 0).invoke() as SkinAssignAdapter }
    /**
     * The palette: every file in the skin folder except info.json, empty when no skin is being
     * edited.
     */
    @JvmField var items = listOf<File>()
    /**
     * Maps each palette file to its bitmap, or to null when decoding fails; File equality is by
     * path, so a File built from the same path finds its entry.
     */
    @JvmField var bitmaps = mapOf<File, Bitmap?>()
    /**
     * Two entries per tab in slotTitles order, eight in all.
     */
    private var slotItems = listOf<SkinSelection>()
    private var selectedItems = listOf<SkinSelection>()
    /**
     * Null means a new skin is being created.
     */
    private val originalName by lazy { BottomBarSkinAssignInitializer(this, 1).invoke() as String? }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.nameView.setText(intent.getStringExtra("name") ?: "")
        if (originalName != null) {
            binding.toolbar.setTitle(getString(R.string.edit))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.applyInsets(true)
        lifecycleScope.launch {
            runCatching {
                when {
                    originalName != null -> {
                        // The info maps a stored key to "selected" or "normal".
                        val info = BottomBarSkin.readSkinInfo(originalName!!)
                        // The skin's images are the palette; each tab's stored images are its candidates.
                        val dir = File(BottomBarSkin.skinsDir(), originalName!!)
                        items = dir.listFiles { f -> f.name != "info.json" }.orEmpty().sortedBy { it.name }
                        bitmaps = withContext(Dispatchers.IO) { items.associateWith { BitmapFactory.decodeFile(it.path) } }
                        // For slot "home" this gives ("home", "selected", dir/home) and
                        // ("home_normal", "normal", dir/home_normal).
                        slotItems = slotTitles.keys.flatMap { selections(it, File(dir, it), File(dir, it + NORMAL)) }
                        // An entry is kept only when its stored value matches its extra, e.g.
                        // info["home"] == "selected".
                        selectedItems = slotItems.filter { info[it.slotKey] == it.extra }
                    }
                    else -> {
                        // slotItems is still empty at this point, so a new skin starts with no
                        // file on any tab.
                        selectedItems = slotItems
                    }
                }
                adapter.setItems(slotTitles.map { (slot, title) ->
                    SkinItem(slot, false).apply {
                        this.title = getString(title)
                        // A tab with no matching entry gets null, which bindPreview shows as the
                        // add icon.
                        selectedFile = selectedItems.find { it.slotKey == slot }?.file
                        normalFile = selectedItems.find { it.slotKey == slot + NORMAL }?.file
                    }
                })
            }.onFailure {
                // A cancelled load, such as when the screen is left, shows no toast.
                if (it !is CancellationException) {
                    Toast.makeText(
                        this@BottomBarSkinAssignActivity,
                        it.localizedMessage ?: it.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.bottom_bar_skin_assign, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> {
                // Each item's name is its slot key, so the pairs come back under the same keys
                // that were loaded.
                selectedItems = adapter.items.map { it as SkinItem }.flatMap { selections(it.name, it.selectedFile, it.normalFile) }
                // Only slots that have a file assigned are saved
                val skinSelections = selectedItems.mapNotNull { selection ->
                    selection.file?.let { selection.slotKey to SkinChoice(it, selection.extra) }
                }.toMap(LinkedHashMap())
                when {
                    skinSelections.isEmpty() -> {
                        showMessage(R.string.bottom_bar_skin_need_selected)
                    }
                    else -> {
                        // Blank input becomes an empty string and is passed on unchanged.
                        val name = binding.nameView.text?.toString()?.trim().orEmpty()
                        lifecycleScope.launch {
                            BottomBarSkin.assignSkin(name, skinSelections)
                            // Finishes only after assignSkin has returned.
                            finish()
                        }
                    }
                }
            }
        }
        return super.onCompatOptionsItemSelected(item)
    }

    /** A tab's selected image (stored under the tab's key) and its normal image (under the key and [NORMAL]). */
    private fun selections(slot: String, selected: File?, normal: File?) =
        listOf(SkinSelection(slot, "selected", selected), SkinSelection(slot + NORMAL, "normal", normal))

    fun bindPreview(preview: ImageView, file: File?) {
        // A null file, or one that failed to decode, falls through to the add icon.
        val bitmap = file?.let { bitmaps[it] }
        when {
            bitmap != null -> {
                // Without this, a view that earlier showed the add icon would keep its grey filter
                // over the image.
                preview.clearColorFilter()
                preview.setImageBitmap(bitmap)
            }
            else -> {
                preview.setImageResource(R.drawable.ic_add)
                preview.setColorFilter(-0x666667)
            }
        }
    }

    fun showPaletteDialog(showClear: Boolean, callback: (File?) -> Unit) {
        val dialog = BottomSheetDialog(this)
        val dialogView = DialogBottomBarSkinPaletteBinding.inflate(layoutInflater)
        // Clear is offered only when asked for; it reports null, which removes the tab's file.
        dialogView.tvClear.isVisible = showClear
        dialogView.tvClear.setOnClickListener {
            callback(null)
            dialog.dismiss()
        }
        dialogView.recyclerView.layoutManager = GridLayoutManager(this, 4)
        dialogView.recyclerView.adapter = PalettePickerAdapter(this, this) {
            // Choosing a palette entry reports it as a File, and each of the two paths dismisses
            // the sheet.
            callback(it as File?)
            dialog.dismiss()
        }
        dialog.setContentView(dialogView.root)
        dialog.show()
        dialog.setupDialogWindow()
    }

    companion object {
        const val DEFAULT_TAB = 0
        /**
         * Appended to a tab key to name both its normal-image entry and its file, e.g. "bookshelf"
         * becomes "bookshelf_normal".
         */
        const val NORMAL = "_normal"
    }
}
