// The app's error log under the name the audio cache service calls (dj.ErrorLogger): hands on to AppLog.
package dj

import app.log.AppLog

object ErrorLogger {
    @JvmStatic
    @JvmOverloads
    fun log(message: String, throwable: Throwable? = null, toast: Boolean = false) = AppLog.put(message, throwable, toast)
}
