// A step over each book a search finds (about/ActionDispatcher case 11 runs it as a function reference).
package app.search

import io.legado.app.data.entities.SearchBook

fun interface SearchBookProcessor {
    fun process(book: SearchBook): Any?
}
