// Decides from an update manifest whether there is a newer version with a package for this device.
package io.legado.app.help.update

import app.update.UpdateResult

object UpdateChecker {
    /**
     * Newer means a higher version code than [currentVersionCode]. The package is the first one whose abi is
     * among [supportedAbis] (in the device's order of preference), else a universal one.
     */
    fun evaluate(
        manifest: UpdateManifest,
        currentVersionName: String?,
        supportedAbis: List<String>,
        currentVersionCode: Long,
    ): UpdateResult {
        if (manifest.versionCode <= currentVersionCode) {
            return UpdateResult.Failed("已是最新版本($currentVersionName)")
        }
        val packages = manifest.packages.orEmpty().filter { !it.url.isNullOrBlank() }
        val chosen = supportedAbis.firstNotNullOfOrNull { abi -> packages.firstOrNull { it.abi == abi } }
            ?: packages.firstOrNull { it.abi.isNullOrBlank() }
            ?: return UpdateResult.Failed("没有适合此设备的安装包")
        val versionName = manifest.versionName ?: manifest.versionCode.toString()
        val url = chosen.url!!
        val fileName = chosen.fileName ?: url.substringAfterLast('/').substringBefore('?')
        return UpdateResult.Success(UpdateInfo(versionName, manifest.updateLog.orEmpty(), url, fileName))
    }
}
