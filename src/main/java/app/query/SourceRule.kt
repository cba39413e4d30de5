package app.query

/** The rules a book list is read with, shared by the search and explore rules. */
interface SourceRule {
    /** Selects the list's items; each further rule runs on one item. */
    val bookList: String?
    val name: String?
    val author: String?
    val intro: String?
    val kind: String?
    val lastChapter: String?
    val bookUrl: String?
    val coverUrl: String?
    val wordCount: String?
}
