// The contents screen's search targets (app/bridge/DispatchHolder kind 3): the tab shown, and the lists that a search reaches.
package io.legado.app.ui.book.toc

import app.chapterlist.ChapterListFragment
import searchable.SearchablePage

/** selectedTabPosition: 0 chapters, 1 bookmarks, 2 highlights. */
class TocTabState {
    var selectedTabPosition = 0
}

class TocViewModel(val chapterListFragment: ChapterListFragment?) {
    /** The bookmark and highlight tabs are plain lists on this screen; a search does not reach them. */
    val secondTabFragment: SearchablePage? = null
    val bookmarkFragment: SearchablePage? = null
}
