package io.legado.app

import android.app.Application

/**
 * The Application: created first when the process starts.
 */
class App : Application()
