// Stand-in for kotlin-logging's event-builder lambda under its renamed name jh.a_2: fills a jh.d_2 with the lazy message's text and the cause (kind names the level it was made for).
package jh

class a_2(private val message: (() -> Any?)?, private val cause: Throwable?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        val builder = event as d_2
        builder.a = message?.invoke()?.toString()
        builder.b = cause
        return Unit
    }
}
