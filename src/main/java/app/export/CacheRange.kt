// A range of a book's chapters (indexes start to end, both included) queued for the audio cache (AudioCacheService).
package app.export

data class CacheRange(val bookUrl: String, val start: Int, val end: Int)
