// The update manifest an update source serves (read by Gson): the latest version and its packages, one per ABI
// (an empty or missing abi is a universal package).
package io.legado.app.help.update

data class UpdateManifest(
    val versionName: String? = null,
    val versionCode: Long = 0,
    val updateLog: String? = null,
    val packages: List<UpdatePackage>? = null,
)

data class UpdatePackage(
    val abi: String? = null,
    val url: String? = null,
    val fileName: String? = null,
)

/** A newer version found for this device: what the update dialog shows and downloads. */
data class UpdateInfo(
    val versionName: String,
    val updateLog: String,
    val downloadUrl: String,
    val fileName: String,
)
