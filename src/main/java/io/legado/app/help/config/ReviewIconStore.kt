// The review-count icons the user has added (SVGs with a {{count}} slot), kept as JSON in the app's files
// ("reviewIcons.json").
package io.legado.app.help.config

import app.context.AppContextHolder
import app.parse.GsonProvider
import com.google.gson.reflect.TypeToken
import java.io.File

object ReviewIconStore {

    /** One icon: its name and its SVG text. */
    data class ReviewIcon(var name: String? = null, var svg: String? = null)

    private val file: File
        get() = File(AppContextHolder.get().filesDir, "reviewIcons.json")

    /** The icons, read from the file on first use (an unreadable file gives none). */
    val iconList: MutableList<ReviewIcon> by lazy {
        val text = file.takeIf { it.isFile }?.readText()
        val loaded: MutableList<ReviewIcon>? = text?.let {
            runCatching {
                GsonProvider.get().fromJson<MutableList<ReviewIcon>>(it, object : TypeToken<MutableList<ReviewIcon>>() {}.type)
            }.getOrNull()
        }
        loaded ?: ArrayList()
    }

    /** Adds an icon named [name] with [svg] and saves the list. */
    @JvmStatic
    fun addIcon(name: String, svg: String) {
        synchronized(this) {
            iconList.add(ReviewIcon(name, svg))
            save()
        }
    }

    /** Removes [icon] and saves the list. */
    @JvmStatic
    fun removeIcon(icon: ReviewIcon) {
        synchronized(this) {
            iconList.remove(icon)
            save()
        }
    }

    /** Writes the list to the file. */
    @JvmStatic
    fun save() {
        synchronized(this) {
            file.writeText(GsonProvider.get().toJson(iconList))
        }
    }
}
