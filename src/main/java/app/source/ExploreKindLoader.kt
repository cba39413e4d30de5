package app.source

import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.ExploreKind
import kinds.exploreKinds

/** A source's explore kinds (its exploreUrl's lines), for a card's load. */
object ExploreKindLoader {
    @JvmStatic
    fun load(source: BookSource): List<ExploreKind> = source.exploreKinds()
}
