package app.source

import app.parse.AppSettings

/** The cache that keeps what a source's sort script gave, by the MD5 of the source's URL and sort URL. */
object SourceSettingsHolder {
    val instance: Lazy<Any> = lazy { AppSettings("sortUrl") }
}
