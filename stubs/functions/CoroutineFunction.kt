// Kotlin name for a suspend function type with a CoroutineScope receiver (kotlin.jvm.functions.Function2 on the JVM) under its renamed name functions.CoroutineFunction: a typealias of the real type, so Kotlin callers need no edit (Java callers name Function2).
package functions

typealias CoroutineFunction = suspend kotlinx.coroutines.CoroutineScope.() -> Unit
