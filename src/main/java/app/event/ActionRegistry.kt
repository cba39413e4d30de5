package app.event

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's event bus (LiveEventBus style): one named channel per key, such as
 * "refreshReviewSummary" or "upConfig". [get] gives the key's channel; [EventChannel.post] sends a
 * value on it.
 */
object ActionRegistry {
    private val channels = ConcurrentHashMap<String, EventChannel>()

    @JvmStatic
    fun get(key: String): EventChannel = channels.getOrPut(key) { EventChannel(key) }

    /** The channel of [key], as callers that name it a channel call it. */
    @JvmStatic
    fun channel(key: String): EventChannel = get(key)

    /** The channel of [key], as the audio cache service calls it. */
    fun event(key: String): EventChannel = get(key)
}

/** One key's channel. A posted value is kept as the latest one, set on the main thread. */
class EventChannel(val key: String) {
    @Volatile
    var value: Any? = null
        private set

    /** Sends [value] on the channel, as [post] does (the name some callers use). */
    fun set(value: Any?) = post(value)

    fun post(value: Any?) {
        // The observers of the key (eventbus.EventBus) are told too.
        eventbus.EventBus.get(key).post(value)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.value = value
        } else {
            Handler(Looper.getMainLooper()).post { this.value = value }
        }
    }
}
