// Dialog actions on an RSS favourite, chosen by kind.
package app.star

import actions.DaoLambda
import io.legado.app.data.appDb
import io.legado.app.data.entities.RssStar

/** [kind] 9: deletes [star] (keyed by origin and link) from the favourites; the dialog is ignored. */
class StarDeleteAction(private val star: RssStar, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        require(kind == 9) { "StarDeleteAction kind $kind" }
        val dao = appDb.rssStarDao
        Thread {
            ie.a_2.s(dao.database, false, true, DaoLambda(star.origin, star.link, 18))
        }.start()
        return Unit
    }
}
