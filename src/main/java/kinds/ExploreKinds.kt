// The explore kinds of a book source: its exploreUrl's parts (lines or "&&"), each "title::url"; a
// part without a title is titled by the source's name.
@file:JvmName("ExploreKindsKt")

package kinds

import app.constant.AppPattern
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.ExploreKind

fun BookSource.exploreKinds(): List<ExploreKind> =
    exploreUrl.orEmpty().split(AppPattern.kindSeparator).map { it.trim() }.filter { it.isNotEmpty() }.map {
        if (it.contains("::")) ExploreKind(it.substringBefore("::"), it.substringAfter("::"))
        else ExploreKind(bookSourceName, it)
    }
