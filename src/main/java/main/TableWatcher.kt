package main

import android.os.Handler
import android.os.Looper
import androidx.room.InvalidationTracker
import io.legado.app.data.appDb

/**
 * Runs onChange on the main thread after each write to one of tables, from start() until stop():
 * the main screen's pages reload their lists with it.
 */
class TableWatcher(vararg tables: String, private val onChange: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private var started = false

    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) {
            handler.post { if (started) onChange() }
        }
    }

    fun start() {
        if (started) return
        started = true
        appDb.invalidationTracker.addObserver(observer)
    }

    fun stop() {
        if (!started) return
        started = false
        appDb.invalidationTracker.removeObserver(observer)
    }
}
