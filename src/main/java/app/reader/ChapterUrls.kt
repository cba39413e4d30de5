package app.reader

import io.legado.app.data.entities.BookChapter

/** The chapter's address as the read menu shows it (its url, which the book source gives whole). */
fun BookChapter.getAbsoluteURL(): String = url
