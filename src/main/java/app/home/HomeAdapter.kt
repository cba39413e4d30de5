// A home list's adapter as its row menu sees it: the context the menu's entries are made in.
package app.home

import android.content.Context

open class HomeAdapter(val context: Context)
