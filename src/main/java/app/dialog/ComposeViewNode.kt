// The base of the app's foreground services (AudioCacheService) under the name they extend (app.dialog.ComposeViewNode):
// a Service that is its own LifecycleOwner (lifecycleScope runs while it lives) and puts up its foreground
// notification when created.
package app.dialog

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class ComposeViewNode : Service(), LifecycleOwner {
    private val registry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = registry

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        super.onCreate()
        startForegroundNotification()
    }

    /** Puts up the service's foreground notification. */
    open fun startForegroundNotification() {}

    override fun onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}
