package io.legado.app

import ads.SdkStartListener
import app.lifecycle.ProcessLifecycle
import android.app.Application
import android.os.Handler
import android.os.Looper
import app.misc.SwitchTask
import app.nostr.sync.LayoutMode
import e3.ApplicationStep
import com.moread.reader.R
import com.qq.e.comm.managers.GDTAdSdk
import io.legado.app.data.AppDatabase
import io.legado.app.help.glide.LegadoGlideModule

/**
 * The Application: created first when the process starts; opens the app's database.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        app.context.AppContextHolder.context = this
        app.config.AppConfig.load()
        // The TV check (ApplicationStep 17): the layout mode from the device's leanback feature.
        layoutMode = ApplicationStep(17).invoke(d2.Scope().provide(app.compose.view.Keys.CONTEXT, this)) as LayoutMode
        AppDatabase.init(this)
        io.legado.app.service.ServerSwitches.watch(this)
        // The auto tasks run on their schedule while the app runs.
        app.autotask.CronTaskManager.start()
        GDTAdSdk.initWithoutStart(this, getString(R.string.ad_gdt_app_id))
        GDTAdSdk.start(SdkStartListener())
        ProcessLifecycle.INSTANCE.attach(this)
        com.bumptech.glide.a_2.init(this, LegadoGlideModule())
    }

    companion object {
        /** NORMAL, or TV on a television; set as the app starts. */
        @JvmStatic
        var layoutMode: LayoutMode = LayoutMode.NORMAL
            private set

        /** Shows message as a toast through the toast helper (SwitchTask 20): at once on the main thread, else posted to it. */
        @JvmStatic
        fun toastOnUi(app: App, message: String) {
            val toast = SwitchTask(20, app, message)
            if (Looper.myLooper() == Looper.getMainLooper()) toast.invoke() else Handler(Looper.getMainLooper()).post { toast.invoke() }
        }
    }
}
