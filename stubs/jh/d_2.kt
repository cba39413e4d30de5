// Stand-in for kotlin-logging's KLoggingEventBuilder under its renamed name jh.d_2: a the message, b the cause.
package jh

class d_2 {
    @JvmField var a: String? = null
    @JvmField var b: Throwable? = null
}
