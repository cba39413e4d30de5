package app.book

import app.download.DownloadRequest

/**
 * The first of the two tasks MultiTaskCoroutine's case 1 launches for a [DownloadRequest]. The tree holds no body
 * for it and nothing launches case 1, so running it fails, as LoaderTask does for a kind it has no body of.
 */
class BookOpTask(val request: DownloadRequest, val config: Any?, val names: Any?) {
    suspend fun run(): Unit = throw IllegalStateException("BookOpTask has no body in the tree")
}
