// Kotlin name for kotlin.jvm.functions.Function2 under its renamed name yp.p_2: a typealias of the real type, so Kotlin callers need no edit (Java callers name the real type).
package yp

typealias p_2 = (Any?, Any?) -> Any?
