package kinds

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.ExploreKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The discovery categories of a source, from its exploreUrl. */
object ExploreKinds {
    /** A copy of each kind, so a list handed on can be changed without touching the source's. */
    @JvmStatic
    fun copyOf(kinds: List<ExploreKind>): List<ExploreKind> = kinds.map { it.copy() }

    /**
     * The kinds [text] lists: a JSON array of {title, url}, or "title::url" entries one a line or joined by "&&"
     * (an entry without "::" is a heading with no address).
     */
    @JvmStatic
    fun parse(text: String): List<ExploreKind> {
        val trimmed = text.trim()
        if (trimmed.startsWith("[")) {
            return Gson().fromJson(trimmed, object : TypeToken<List<ExploreKind>>() {}.type)
        }
        return trimmed.split("&&", "\n").map { it.trim() }.filter { it.isNotEmpty() }.map { entry ->
            val at = entry.indexOf("::")
            if (at < 0) ExploreKind(entry, null) else ExploreKind(entry.substring(0, at), entry.substring(at + 2))
        }
    }
}

/** The source's discovery categories; an exploreUrl given as a script (@js: or <js>) is run first. */
suspend fun BookSource.exploreKinds(): List<ExploreKind> = withContext(Dispatchers.IO) {
    val rule = exploreUrl?.trim().orEmpty()
    val text = when {
        rule.startsWith("@js:", true) -> evalJS(rule.substring(4))?.toString().orEmpty()
        rule.startsWith("<js>", true) -> evalJS(rule.substring(4).substringBeforeLast("</"))?.toString().orEmpty()
        else -> rule
    }
    if (text.isBlank()) emptyList() else ExploreKinds.parse(text)
}
