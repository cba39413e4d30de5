package io.legado.app.lib.cronet

import app.context.AppContextHolder
import app.cronet.coroutine.MultiTaskCoroutine
import app.parse.FileUtils
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Request
import uj.okHttpClient

/**
 * Fetches Cronet's native library for a later start: from the address of the "cronetLibUrl" setting (none set:
 * nothing is fetched), checked against the "cronetLibMd5" setting, into the app's files as [libFile]
 * (MultiTaskCoroutine case 0 installs it). It runs once a call has gone through OkHttp for want of the engine.
 */
object CronetLoader {
    /** Set while an install comes from a cached download; cleared once installed. */
    @JvmField
    var cacheInstall = false

    @Volatile
    private var downloading = false

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun setDownload(value: Boolean) {
        downloading = value
    }

    /** Where the installed library is kept. */
    @JvmStatic
    fun libFile(): File = File(AppContextHolder.get().filesDir, "cronet/libcronet.so")

    /** Starts the download and install when an address is set, the library is not installed and none runs. */
    @JvmStatic
    fun preDownload() {
        val context = AppContextHolder.get()
        val url = FileUtils.getString(context, "cronetLibUrl", null)
        if (url.isNullOrBlank() || libFile().exists()) return
        synchronized(this) {
            if (downloading) return
            downloading = true
        }
        val md5 = FileUtils.getString(context, "cronetLibMd5", null)
        val download = File(context.cacheDir, "cronet/" + url.substringAfterLast('/').ifEmpty { "libcronet.so" })
        scope.launch {
            runCatching { MultiTaskCoroutine(0, null, url, md5, download, libFile()).run() }
                .onFailure { setDownload(false) }
        }
    }

    /** Fetches [url] into [file] unless it is there already. */
    @JvmStatic
    fun downloadFileIfNotExist(url: String, file: File) {
        if (file.exists()) return
        file.parentFile?.mkdirs()
        val part = File(file.path + ".part")
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "HTTP ${response.code} for $url" }
            part.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
        }
        check(part.renameTo(file)) { "cannot move $part to $file" }
    }

    /** The file's MD5 as lower-case hex, or null when it cannot be read. */
    @JvmStatic
    fun getFileMD5(file: File): String? = runCatching {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        digest.digest().joinToString("") { "%02x".format(it) }
    }.getOrNull()

    @JvmStatic
    fun copyFile(from: File, to: File) {
        to.parentFile?.mkdirs()
        from.copyTo(to, overwrite = true)
    }

    /** Deletes the files in [dir] but [keep] (all of them when null). */
    @JvmStatic
    fun deleteHistoryFile(dir: File, keep: File?) {
        dir.listFiles()?.forEach { if (it != keep) it.deleteRecursively() }
    }
}
