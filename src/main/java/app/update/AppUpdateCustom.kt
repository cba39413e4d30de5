// The update check against the custom update sources (JsonUtils.updateUrls): the manifest they serve.
package app.update

object AppUpdateCustom {
    /** A custom source's update manifest, read by Gson: the fields of UpdateManifest. */
    data class Manifest(
        val versionName: String? = null,
        val versionCode: Long = 0,
        val updateLog: String? = null,
        val packages: List<io.legado.app.help.update.UpdatePackage>? = null,
    )
}
