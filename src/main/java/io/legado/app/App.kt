package io.legado.app

import ads.SdkStartListener
import android.app.Application
import com.moread.reader.R
import com.qq.e.comm.managers.GDTAdSdk
import io.legado.app.data.AppDatabase

/**
 * The Application: created first when the process starts; opens the app's database.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        app.context.AppContextHolder.context = this
        AppDatabase.init(this)
        // The auto tasks run on their schedule while the app runs.
        app.autotask.CronTaskManager.start()
        GDTAdSdk.initWithoutStart(this, getString(R.string.ad_gdt_app_id))
        GDTAdSdk.start(SdkStartListener())
    }
}
