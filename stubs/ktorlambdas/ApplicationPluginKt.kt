// Stand-in for Ktor server's own lambda of ApplicationPlugin.kt under its minified name a(): the lazy
// plugin registry of a pipeline, made by the served ktor-utils as Ktor makes it (concurrent Attributes).
package ktorlambdas

import io.ktor.util.Attributes

object ApplicationPluginKt {
    @JvmStatic
    fun a(): Attributes = Attributes(true)
}
