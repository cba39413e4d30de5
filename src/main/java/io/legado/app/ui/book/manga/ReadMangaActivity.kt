package io.legado.app.ui.book.manga

import androidx.appcompat.app.AppCompatActivity
import mangaconfig.MangaConfigHost
import mangarecycler.MangaAdapter

/**
 * The manga reader screen. So far only what its callers read: the class-stability marker that
 * book-info callbacks read to load the class before opening it, and the page list that the config
 * sheet redraws.
 */
class ReadMangaActivity : AppCompatActivity(), MangaConfigHost {

    /** The page list; its display option follows the value picked in the config sheet. */
    val mangaAdapter = MangaAdapter()

    /** The book open in the reader; null before one is loaded. */
    var book: io.legado.app.data.entities.Book? = null

    /** The menu was shown or hidden: the system bars show with it and hide (immersive) without it. */
    @Suppress("DEPRECATION")
    fun onMenuVisibilityChanged(visible: Boolean) {
        window.decorView.systemUiVisibility = if (visible) {
            android.view.View.SYSTEM_UI_FLAG_VISIBLE
        } else {
            android.view.View.SYSTEM_UI_FLAG_FULLSCREEN or android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    companion object {
        /** Compose's class-stability marker; callers read it only to load the class. */
        @JvmField val stability: Int = 0
    }
}
