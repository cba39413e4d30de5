package settings

import app.context.AppContextHolder

/** The reader's settings read by the reading style's colour results. */
object ReadSettings {
    /** The read menu's bars follow the page's colours ("readBarStyleFollowPage"), so they refresh with them. */
    @JvmStatic
    fun shouldUpdateReadActionBar(): Boolean {
        val context = AppContextHolder.get()
        return context.getSharedPreferences(context.packageName + "_preferences", 0).getBoolean("readBarStyleFollowPage", false)
    }
}
