// Stand-in for Kotlin's require/error helpers called as util.Preconditions: reject throws IllegalArgumentException (require), failState is kotlin's error().
package util

object Preconditions {
    @JvmStatic
    fun reject(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun failState(message: String): Nothing = error(message)
}
