package app.login

import io.legado.app.data.entities.BaseSource
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter

/** A login UI's state as its button actions run (MultiTaskCoroutine case 4): the source, its UI, the book and chapter. */
class LoginUiState(val source: BaseSource, val loginUi: String?, val book: Book?, val chapter: BookChapter?)
