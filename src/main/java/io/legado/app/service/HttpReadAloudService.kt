package io.legado.app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The read-aloud service that speaks through an online (HTTP) TTS engine. Written so far: its
 * lifecycle (audio loads run in its lifecycle scope and stop with it) and the error flag that a
 * failed load raises; a load that fails or is empty falls back to the silent sound.
 */
class HttpReadAloudService : Service(), LifecycleOwner {

    companion object {
        /** Read by compiled callers only to make sure the class is initialised. */
        @JvmField
        var Q0: Int = 0
    }

    private val registry = LifecycleRegistry(this)

    /** Set when loading the audio of a paragraph failed (not when it was cancelled). */
    @Volatile
    var error: Boolean = false

    override fun getLifecycle(): Lifecycle = registry

    override fun onCreate() {
        super.onCreate()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
