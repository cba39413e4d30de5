// Stand-in for Compose's runtime error helper under the renamed name runtime.RuntimeErrors: throws IllegalStateException.
package runtime

object RuntimeErrors {
    @JvmStatic
    fun runtimeError(message: String): Nothing = throw IllegalStateException(message)
}
