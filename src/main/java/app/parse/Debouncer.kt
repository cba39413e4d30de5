package app.parse

import android.os.Handler
import android.os.Looper

/**
 * Runs [func] on the main thread [wait] ms after the last of a burst of calls (at the start of the burst instead
 * when [leading]); with [maxWait] >= 0 a burst runs it at least that often.
 */
class Debouncer(
    private val wait: Long,
    private val maxWait: Long,
    private val leading: Boolean,
    private val func: () -> Any?,
) : () -> Unit {
    private val handler = Handler(Looper.getMainLooper())
    private var burstStart = 0L
    private val trailing = Runnable {
        burstStart = 0L
        if (!leading) func()
    }

    override fun invoke() {
        val now = android.os.SystemClock.uptimeMillis()
        if (burstStart == 0L) {
            burstStart = now
            if (leading) func()
        } else if (maxWait >= 0 && now - burstStart >= maxWait) {
            burstStart = now
            func()
        }
        handler.removeCallbacks(trailing)
        handler.postDelayed(trailing, wait)
    }
}
