// Kotlin name for kotlin.jvm.functions.Function1 under its renamed name yp.l_2: a typealias of the real type, so Kotlin callers need no edit (Java callers name the real type).
package yp

typealias l_2 = (Any?) -> Any?
