// Kotlin name for kotlin.jvm.functions.Function1 (a color listener, (Int) -> Unit) under its renamed name callback.Callback: a typealias of the real type, so Kotlin callers need no edit.
package callback

typealias Callback = (Int) -> Unit
