package app.prefs

import app.context.AppContextHolder
import app.parse.FileUtils
import java.io.File

/** The reader's folder and drawing settings, as ReaderInitSupplier reads them. */
object FolderConfig {

    /** Whether page text is drawn anti-aliased (the "antiAlias" preference, on unless set off). */
    @JvmStatic
    val antiAlias: Boolean
        get() = FileUtils.getPrefBoolean(AppContextHolder.context, "antiAlias", true)

    /** The app's books folder (where imported and downloaded books go), made when missing. */
    @JvmStatic
    fun getBookFiles(): File {
        val context = AppContextHolder.context
        return File(context.getExternalFilesDir(null) ?: context.filesDir, "books").apply { mkdirs() }
    }
}
