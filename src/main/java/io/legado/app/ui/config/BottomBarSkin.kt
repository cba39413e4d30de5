package io.legado.app.ui.config

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.Menu
import app.context.AppContextHolder
import app.parse.FileUtils
import com.moread.reader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.SkinChoice
import org.json.JSONObject
import java.io.File

/**
 * Bottom-bar skins on disk: each skin is a folder files/bottomBarSkins/<name> holding a slot's
 * selected image (named after the slot key) and its normal image (the key and "_normal") and
 * info.json, which maps each image's name to its kind ("selected" or "normal").
 */
object BottomBarSkin {

    private const val INFO_FILE = "info.json"

    /** The main screen's bottom-bar menu item of each slot. */
    private val slotItems = linkedMapOf(
        "bookshelf" to R.id.menu_bookshelf, "home" to R.id.menu_discovery, "notes" to R.id.menu_rss, "settings" to R.id.menu_my_config
    )

    /** Shows the selected skin's ("bottomBarSkin") slot images as the icons of [menu]'s items. */
    fun applyTo(menu: Menu, resources: Resources) {
        val name = FileUtils.getPref(AppContextHolder.get(), "bottomBarSkin", null).orEmpty()
        if (name.isEmpty()) return
        for ((slot, itemId) in slotItems) {
            val image = File(File(skinsDir(), name), slot)
            val bitmap = if (image.isFile) BitmapFactory.decodeFile(image.path) else null
            if (bitmap != null) menu.findItem(itemId)?.icon = BitmapDrawable(resources, bitmap)
        }
    }

    fun skinsDir(): File = File(AppContextHolder.get().filesDir, "bottomBarSkins").apply { mkdirs() }

    /**
     * Packs the skin's files into exports/<name>.zip under the app's external files (the internal files when
     * there is none); a skin without files can't be packed.
     */
    fun zipSkin(name: String): File {
        val files = File(skinsDir(), name).listFiles().orEmpty().filter { it.isFile }
        if (files.isEmpty()) throw java.io.IOException("No skin $name")
        val context = AppContextHolder.get()
        val outDir = File(context.getExternalFilesDir(null) ?: context.filesDir, "exports").apply { mkdirs() }
        return File(outDir, "$name.zip").also { io.ZipUtils.zipFiles(ArrayList(files), it) }
    }

    /** The slot key to image kind map of the named skin; empty when the skin has no info. */
    suspend fun readSkinInfo(name: String): Map<String, String> = withContext(Dispatchers.IO) {
        val info = File(File(skinsDir(), name), INFO_FILE)
        if (!info.isFile) return@withContext emptyMap()
        val json = JSONObject(info.readText())
        json.keys().asSequence().associateWith { json.getString(it) }
    }

    /**
     * Saves a skin under [name]: copies each slot's image into the skin folder and records the
     * image kinds. A skin of the same name is replaced (its images are read first, as they may be the ones chosen).
     */
    suspend fun assignSkin(name: String, selections: Map<String, SkinChoice>) = withContext(Dispatchers.IO) {
        val images = selections.mapValues { it.value.file.readBytes() }
        val dir = File(skinsDir(), name)
        dir.deleteRecursively()
        dir.mkdirs()
        val info = JSONObject()
        for ((slotKey, choice) in selections) {
            File(dir, slotKey).writeBytes(images.getValue(slotKey))
            info.put(slotKey, choice.extra)
        }
        File(dir, INFO_FILE).writeText(info.toString())
    }
}
