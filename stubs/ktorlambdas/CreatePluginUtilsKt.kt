// Stand-in for Ktor server's own lambdas of CreatePluginUtils.kt under their minified names d() and e():
// the configuration that createApplicationPlugin (d) and createRouteScopedPlugin (e) of the served
// ktor-server-core give a plugin made without a configuration, Unit.
package ktorlambdas

object CreatePluginUtilsKt {
    @JvmStatic
    fun d(): Unit = Unit

    @JvmStatic
    fun e(): Unit = Unit
}
