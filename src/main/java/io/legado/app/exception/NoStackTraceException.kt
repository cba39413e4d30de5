// The app's base exception for failures reported by their message alone (a rule or network error shown to the
// user): it records no stack trace.
package io.legado.app.exception

open class NoStackTraceException(msg: String) : Exception(msg) {
    override fun fillInStackTrace(): Throwable = this
}
