package main
fun BOOKS_QUERY(): List<io.legado.app.data.entities.Book> = emptyList()
fun RSS_QUERY(): List<io.legado.app.data.entities.RssSource> = emptyList()
fun BOOKS_COUNT(): Int = 0
fun RSS_COUNT(): Int = 0
