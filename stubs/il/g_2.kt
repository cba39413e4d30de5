// Stand-in for kotlin-logging's message-only event-builder lambda under its renamed name il.g_2: fills a jh.d_2 with the lazy message's text (kind names the level it was made for).
package il

class g_2(private val kind: Int, private val message: (() -> Any?)?) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        (event as jh.d_2).a = message?.invoke()?.toString()
        return Unit
    }
}
