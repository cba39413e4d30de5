// Kotlin name for kotlin.jvm.internal.FunctionReferenceImpl under its renamed name zp.j_2: a typealias of the real class, so Kotlin callers need no edit.
package zp

typealias j_2 = kotlin.jvm.internal.FunctionReferenceImpl
