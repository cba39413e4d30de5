package app.download

/**
 * A download that MultiTaskCoroutine's case 1 hands to its two tasks ([app.book.BookOpTask] and the loader): the
 * address and the file it goes to. Nothing in the tree makes one.
 */
class DownloadRequest(val url: String, val file: java.io.File)
