package app.reader.text

import android.net.Uri
import app.context.AppContextHolder
import app.parse.FileUtils
import java.io.File
import webdav.WebDav

/** The remote book folder: the WebDAV folder of the "webDavUrl" setting, null while none is set. */
object WebDavConfig {
    val bookWebDav: RemoteBookWebDav?
        get() = FileUtils.getPrefString(AppContextHolder.context, "webDavUrl", "")
            ?.trimEnd('/')?.takeIf { it.isNotEmpty() }?.let(::RemoteBookWebDav)

    /** A file of the folder and when it last changed. */
    class RemoteBookFile(val filename: String, val lastModify: Long)

    class RemoteBookWebDav(private val base: String) {
        /** The folder's file named [filename], or null when it has none. */
        fun getRemoteBook(filename: String): RemoteBookFile? =
            WebDav(base).listFiles().firstOrNull { !it.isDir && it.name == filename }?.let { RemoteBookFile(it.name, it.lastModified) }

        /** Downloads [remoteBook] into the app's books folder (where the remote books screen puts them). */
        fun downloadRemoteBook(remoteBook: RemoteBookFile): Uri {
            val dir = File(AppContextHolder.context.filesDir, "books").apply { mkdirs() }
            val target = File(dir, remoteBook.filename)
            target.writeBytes(WebDav("$base/${remoteBook.filename}").download())
            return Uri.fromFile(target)
        }
    }
}
