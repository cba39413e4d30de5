// Kotlin name for kotlin.jvm.functions.Function0 under its renamed name yp.a_2: a typealias of the real type, so Kotlin callers need no edit (Java callers name the real type).
package yp

typealias a_2 = () -> Any?
