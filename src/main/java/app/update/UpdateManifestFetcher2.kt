/*
 * Fetches and judges one update manifest. The source URL gets a channel query parameter, and a
 * non-success status or a blank body becomes a Failed result. A parsed manifest goes to
 * UpdateChecker.evaluate together with the running version name, the version code and the
 * supported ABIs.
 */
package app.update

import android.os.Build
import app.config.AppVersion
import app.http.HttpClientHolder
import app.http.HttpExecutor
import app.parse.GsonProvider
import io.legado.app.help.update.AppUpdateGitHub
import io.legado.app.help.update.UpdateChecker
import io.legado.app.help.update.UpdateManifest
import okhttp3.HttpUrl.Companion.toHttpUrl

// Fetches the update manifest from one source, passing the selected channel as a query parameter
suspend fun fetchUpdateManifest(rawUrl: String): UpdateResult {
    // toHttpUrl throws IllegalArgumentException on a malformed URL, which propagates to the caller
    // instead of becoming a Failed result.
    val url = rawUrl.toHttpUrl().newBuilder()
        .addQueryParameter("channel", AppUpdateGitHub.checkChannel)
        .build()

    val client = HttpClientHolder.client()
    val response = HttpExecutor.execute(client, 0) { url(url) }

    return response.use {
        if (!it.isSuccessful) return UpdateResult.Failed("获取更新清单出错(${it.code})")
        val json = HttpExecutor.readBody(it.body, null)
        if (json.isBlank()) return UpdateResult.Failed("获取更新清单出错")

        // Parse errors are rethrown, not wrapped.
        val manifest = runCatching {
            GsonProvider.gson().fromJson<Any?>(json, UpdateManifestToken().type) as UpdateManifest
        }.getOrThrow()
        UpdateChecker.evaluate(
            manifest,
            AppVersion.current().versionName,
            Build.SUPPORTED_ABIS.toList(),
            AppVersion.current().versionCode
        )
    }
}
