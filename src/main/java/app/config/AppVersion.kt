// The installed app's version (name and code), read once from the package.
package app.config

import app.defaults.InitialValueFactory

object AppVersion {
    private val info: InitialValueFactory.AppInfo by lazy { InitialValueFactory.create() }

    @JvmStatic
    fun current(): InitialValueFactory.AppInfo = info
}
