/*
 * Fetches an update manifest and judges it against this install. fetchUpdateManifest tries
 * JsonUtils.updateUrls in order on the IO dispatcher, keeps the first successful non-blank body
 * and parses it with Gson. checkCustomUpdate passes that result, together with the app's version
 * and the device's supported ABIs, to UpdateChecker.evaluate.
 */
package app.update

import app.http.HttpClientHolder
import app.parse.GsonProvider

import io.legado.app.exception.NoStackTraceException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Request

private suspend fun fetchUpdateManifest(): AppUpdateCustom.Manifest =
    withContext(Dispatchers.IO) {
        val sources = JsonUtils.updateUrls

        // An empty source list fails at once with its own message.
        if (sources.isEmpty()) {
            throw NoStackTraceException("未配置更新源")
        }

        var responseBody: String? = null
        // Holds the message of the latest failure, which is thrown if no source yields a body.
        var lastErr = "更新源不可用"

        // Try each update source until one returns a non-blank body
        for (url in sources) {
            try {
                val request = Request.Builder()
                    .url(url)
                    .header("User-Agent", "XunShuGe/1.0.4")
                    .build()
                // use closes the response even when the status check throws; that throw is caught
                // below, so the loop moves on to the next source.
                val body = HttpClientHolder.getClient().newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        throw NoStackTraceException("HTTP ${response.code}")
                    }
                    response.body?.string()
                }
                if (body.isNullOrBlank()) {
                    lastErr = "返回为空"
                    continue
                }
                responseBody = body
                break
            } catch (e: Throwable) {
                lastErr = e.localizedMessage ?: "请求失败"
            }
        }

        val raw = responseBody
            ?: throw NoStackTraceException(lastErr)

        try {
            // A malformed body, or a JSON null that fails the non-null cast, ends in the same
            // parse-failure exception.
            GsonProvider.getGson().fromJson<Any>(raw, ManifestTypeToken().type) as AppUpdateCustom.Manifest
        } catch (e: Throwable) {
            throw NoStackTraceException("更新清单解析失败")
        }
    }

/** The update check (AppUpdate.checker): the first manifest the sources give, matched against this version and device. */
suspend fun checkCustomUpdate(): UpdateResult = fetchUpdateManifest().run {
    io.legado.app.help.update.UpdateChecker.evaluate(
        io.legado.app.help.update.UpdateManifest(versionName, versionCode, updateLog, packages),
        app.config.AppVersion.current().versionName,
        android.os.Build.SUPPORTED_ABIS.toList(),
        app.config.AppVersion.current().versionCode
    )
}
