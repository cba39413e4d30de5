package io.legado.app.help.storage

import android.content.Context
import com.google.gson.Gson
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookProgress
import java.io.IOException
import webdav.WebDav

/**
 * The reading position synced through the WebDAV server of the app's setting: one BookProgress JSON a book in
 * the folder legado/bookProgress/, uploaded as the reader saves it and read back when a book is opened.
 */
object ProgressSync {
    private val gson = Gson()

    private fun file(context: Context, book: Book): WebDav? {
        val dir = Backup.remoteDir(context) ?: return null
        val name = "${book.name}_${book.author}".replace(Regex("[\\\\/:*?\"<>|]"), "")
        return WebDav("${dir}bookProgress/${java.net.URLEncoder.encode(name, "UTF-8").replace("+", "%20")}.json")
    }

    /** Uploads [progress] of [book]; false when no WebDAV server is set. */
    @JvmStatic
    @Throws(IOException::class)
    fun upload(context: Context, book: Book, progress: BookProgress): Boolean {
        val target = file(context, book) ?: return false
        Backup.remoteDir(context)?.let { WebDav(it).makeAsDir(); WebDav(it + "bookProgress/").makeAsDir() }
        target.upload(gson.toJson(progress).toByteArray(), "application/json")
        return true
    }

    /** The uploaded progress of [book], or null when there is none (or no WebDAV server is set). */
    @JvmStatic
    fun download(context: Context, book: Book): BookProgress? {
        val target = file(context, book) ?: return null
        return try {
            if (!target.exists()) null else gson.fromJson(String(target.download()), BookProgress::class.java)
        } catch (e: IOException) {
            null
        }
    }
}
