// Posted on the "audioCacheChanged" channel when a chapter's audio has been cached (or removed).
package app.autotask

data class AudioCacheChangedEvent(val bookUrl: String, val index: Int, val cached: Boolean)
