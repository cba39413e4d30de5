package app.reader.text

import android.net.Uri
import app.context.AppContextHolder
import app.parse.FileUtils
import io.legado.app.model.remote.RemoteBook
import java.io.File
import webdav.WebDav

/** The remote book folder: the WebDAV folder of the "webDavUrl" setting, null while none is set. */
object WebDavConfig {
    val bookWebDav: RemoteBookWebDav?
        get() = FileUtils.getPrefString(AppContextHolder.context, "webDavUrl", "")
            ?.trimEnd('/')?.takeIf { it.isNotEmpty() }?.let(::RemoteBookWebDav)

    /** Where a remote book's file is kept on this device (its path is the shelf book's bookUrl). */
    fun localFile(filename: String): File = File(File(AppContextHolder.context.filesDir, "books"), filename)

    /** A file of the folder and when it last changed. */
    class RemoteBookFile(val filename: String, val lastModify: Long)

    class RemoteBookWebDav(private val base: String) {
        /** The folder's file named [filename], or null when it has none. */
        fun getRemoteBook(filename: String): RemoteBookFile? =
            WebDav(base).listFiles().firstOrNull { !it.isDir && it.name == filename }?.let { RemoteBookFile(it.name, it.lastModified) }

        /** The folder's files, as the remote books screen lists them. */
        fun getRemoteBookList(): List<RemoteBook> =
            WebDav(base).listFiles().filter { !it.isDir }.map { RemoteBook(it.name, "$base/${it.name}", it.lastModified) }

        /** Downloads [remoteBook] into the app's books folder (where the remote books screen puts them). */
        fun downloadRemoteBook(remoteBook: RemoteBookFile): Uri {
            val target = localFile(remoteBook.filename)
            target.parentFile!!.mkdirs()
            target.writeBytes(WebDav("$base/${remoteBook.filename}").download())
            return Uri.fromFile(target)
        }
    }
}
