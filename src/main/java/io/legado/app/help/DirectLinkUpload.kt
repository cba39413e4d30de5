package io.legado.app.help

import app.http.HttpClientHolder
import app.parse.GsonProvider
import io.legado.app.model.analyzeRule.AnalyzeRule
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import utils.CacheStore
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Direct-link upload: a file goes to an upload host, and its download link is read from the host's
 * answer. A Rule says how for one host.
 */
object DirectLinkUpload {

    /**
     * uploadUrl: where and how the file is sent; downloadUrlRule: how the link is read from the
     * answer; summary: the rule's name as shown; compress: whether the file is zipped first.
     */
    data class Rule(
        var uploadUrl: String,
        var downloadUrlRule: String,
        var summary: String? = null,
        var compress: Boolean = false,
    )

    /** The rule saved by the upload settings (app.cover.DirectLinkUploadClickListener), or null. */
    @JvmStatic
    fun getRule(): Rule? = CacheStore.get().getString("directLinkUploadRule.json")?.let {
        runCatching { GsonProvider.getGson().fromJson(it, Rule::class.java) }.getOrNull()
    }

    /**
     * Sends [bytes] as the file [fileName] (zipped first when the rule says so) to the rule's uploadUrl, a POST of a
     * form with the part "file", and gives the link the rule's downloadUrlRule reads from the answer.
     */
    @JvmStatic
    fun upLoad(fileName: String, bytes: ByteArray, rule: Rule): String {
        val name = if (rule.compress) "$fileName.zip" else fileName
        val data = if (rule.compress) zip(fileName, bytes) else bytes
        val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", name, data.toRequestBody()).build()
        val answer = HttpClientHolder.getClient().newCall(Request.Builder().url(rule.uploadUrl).post(form).build()).execute().use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
            it.body!!.string()
        }
        val link = AnalyzeRule().setContent(answer, rule.uploadUrl).getString(rule.downloadUrlRule, true)
        if (link.isBlank()) throw IOException("No download link in the answer: ${answer.take(200)}")
        return link
    }

    private fun zip(fileName: String, bytes: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { it.putNextEntry(ZipEntry(fileName)); it.write(bytes); it.closeEntry() }
        return out.toByteArray()
    }
}
