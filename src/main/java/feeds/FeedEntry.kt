package feeds

import android.content.Context

/**
 * A way into the feed screen (io.legado.app.feed.FeedActivity.openEntry): the context to start it
 * from and the tab to show first (FeedActivity.TAB_RECOMMEND, TAB_RANK, TAB_TOPICS or TAB_SHELF).
 */
class FeedEntry @JvmOverloads constructor(
    val context: Context,
    val tab: Int = 0,
)
