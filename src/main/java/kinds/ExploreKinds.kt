// The explore kinds of a book source: its exploreUrl (run first when it is a script, @js: or <js>), a JSON
// array of {title, url} or parts (lines or "&&"), each "title::url"; a part without a title is titled by the
// source's name.
@file:JvmName("ExploreKindsKt")

package kinds

import app.constant.AppPattern
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.ExploreKind

fun BookSource.exploreKinds(): List<ExploreKind> {
    val rule = exploreUrl?.trim().orEmpty()
    val text = when {
        rule.startsWith("@js:", true) -> evalJS(rule.substring(4))?.toString().orEmpty()
        rule.startsWith("<js>", true) -> evalJS(rule.substring(4).substringBeforeLast("</"))?.toString().orEmpty()
        else -> rule
    }.trim()
    if (text.startsWith("[")) return Gson().fromJson(text, object : TypeToken<List<ExploreKind>>() {}.type)
    return text.split(AppPattern.exploreSeparator).map { it.trim() }.filter { it.isNotEmpty() }.map {
        if (it.contains("::")) ExploreKind(it.substringBefore("::"), it.substringAfter("::"))
        else ExploreKind(bookSourceName, it)
    }
}

/** Lists of explore kinds. */
object ExploreKinds {
    /** A list of its own, holding the same kinds. */
    fun copyOf(kinds: List<ExploreKind>): List<ExploreKind> = ArrayList(kinds)
}
