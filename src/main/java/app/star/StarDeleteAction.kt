// Dialog actions on an RSS favourite, chosen by kind.
package app.star

import app.callback.MultiLambda
import io.legado.app.data.entities.RssStar

/** [kind] 9: deletes [star] (keyed by origin and link) from the favourites, through MultiLambda kind 9. */
class StarDeleteAction(private val star: RssStar, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        require(kind == 9) { "StarDeleteAction kind $kind" }
        return MultiLambda(star, 9).invoke(p1)
    }
}
