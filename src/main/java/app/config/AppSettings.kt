package app.config

/**
 * The app's settings object as the merged classes name it ([instance]): deleteBookOriginal is AppConfig's, which
 * follows the "deleteBookOriginal" preference (written through app.parse.FileUtils.putPrefBoolean).
 */
object AppSettings {
    @JvmStatic
    val instance: AppSettings get() = this

    val deleteBookOriginal: Boolean get() = AppConfig.deleteBookOriginal
}
