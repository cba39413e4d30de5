// Stand-in for Kotlin's error(message) as the R8 outline app.error.Failures: fail throws IllegalStateException with the message.
package app.error

object Failures {
    @JvmStatic
    fun fail(message: String) {
        throw IllegalStateException(message)
    }
}
