package app.reader.text

import app.context.AppContextHolder
import java.io.File

/** Where the chapter cache lives ([b], the app's cache folder), as DispatchReference's cached-content lookup reads it. */
object f1_2 {
    @JvmStatic
    val b: File
        get() = AppContextHolder.get().cacheDir
}
