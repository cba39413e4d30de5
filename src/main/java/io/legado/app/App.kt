package io.legado.app

import ads.SdkStartListener
import app.lifecycle.ProcessLifecycle
import android.app.Application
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
        AppDatabase.init(this)
        io.legado.app.service.ServerSwitches.watch(this)
        // The auto tasks run on their schedule while the app runs.
        app.autotask.CronTaskManager.start()
        GDTAdSdk.initWithoutStart(this, getString(R.string.ad_gdt_app_id))
        GDTAdSdk.start(SdkStartListener())
        ProcessLifecycle.INSTANCE.attach(this)
        com.bumptech.glide.a_2.init(this, LegadoGlideModule())
    }
}
