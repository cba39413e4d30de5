// Stand-in for Compose foundation's Scrollable file functions under the renamed name f1.h1_2: a semanticsScrollBy,
// which scrolls by an offset and gives back the offset used.
package f1

object h1_2 {
    @JvmStatic
    suspend fun a(logic: ScrollingLogic, offset: Long): p2.b_2 {
        var consumed = 0L
        logic.g(e1.q0_2.Default) { consumed = it.scrollBy(offset) }
        return p2.b_2(consumed)
    }
}
