// The manga reader's footer config (saved as JSON under "mangaFooterConfig", read through
// app.book.content.MangaFooterConfigTypeToken): whether the footer leaves out the chapter's title and the page number.
package io.legado.app.ui.book.manga.config

data class MangaFooterConfig(
    var hideChapterLabel: Boolean = false,
    var hidePageNumber: Boolean = false,
)
