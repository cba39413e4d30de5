package io.legado.app

import android.app.Application
import io.legado.app.data.AppDatabase

/**
 * The Application: created first when the process starts; opens the app's database.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppDatabase.init(this)
    }
}
