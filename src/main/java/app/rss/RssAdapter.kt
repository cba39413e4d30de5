// The RSS source list's adapter as its row menu sees it: the context the menu's entries are made in.
package app.rss

import android.content.Context

open class RssAdapter(val context: Context)
