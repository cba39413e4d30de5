package io.legado.app.ui.config

import app.context.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.SkinChoice
import org.json.JSONObject
import java.io.File

/**
 * Bottom-bar skins on disk: each skin is a folder files/bottomBarSkins/<name> holding one image per
 * slot (named after the slot key) and info.json, which maps each slot key to the kind of image
 * stored for it.
 */
object BottomBarSkin {

    private const val INFO_FILE = "info.json"

    fun skinsDir(): File = File(AppContextHolder.get().filesDir, "bottomBarSkins").apply { mkdirs() }

    /** The slot key to image kind map of the named skin; empty when the skin has no info. */
    suspend fun readSkinInfo(name: String): Map<String, String> = withContext(Dispatchers.IO) {
        val info = File(File(skinsDir(), name), INFO_FILE)
        if (!info.isFile) return@withContext emptyMap()
        val json = JSONObject(info.readText())
        json.keys().asSequence().associateWith { json.getString(it) }
    }

    /**
     * Saves a skin under [name]: copies each slot's image into the skin folder and records the
     * image kinds. A skin of the same name is replaced.
     */
    suspend fun assignSkin(name: String, selections: Map<String, SkinChoice>) = withContext(Dispatchers.IO) {
        val dir = File(skinsDir(), name)
        dir.deleteRecursively()
        dir.mkdirs()
        val info = JSONObject()
        for ((slotKey, choice) in selections) {
            choice.file.copyTo(File(dir, slotKey), overwrite = true)
            info.put(slotKey, choice.extra)
        }
        File(dir, INFO_FILE).writeText(info.toString())
    }
}
