// Callbacks of the change-source dialog, chosen by kind.
package app.changesource

/** [kind] 1: after the book was switched, the dialog of [holder] closes. */
class SourceLambda(private val holder: SourceHolder, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> holder.fragment.dismiss()
            else -> throw IllegalArgumentException("SourceLambda kind $kind")
        }
        return Unit
    }
}
