package history

import io.legado.app.data.appDb
import kotlinx.coroutines.CoroutineScope

/**
 * The search keyword history, kept in the searchKeywords table: each keyword with how often it was
 * searched and when it was last searched.
 */
object KeywordHistory {
    fun save(key: String) {
        appDb.openDatabase().execSQL(
            "insert or replace into searchKeywords (word, usage, lastUseTime) values (?, ifnull((select usage from searchKeywords where word = ?), 0) + 1, ?)",
            arrayOf(key, key, System.currentTimeMillis())
        )
    }

    /** The keywords containing [text], most recent first. */
    fun matching(text: String): List<String> =
        appDb.openDatabase().rawQuery("select word from searchKeywords where instr(word, ?) > 0 order by lastUseTime desc", arrayOf(text)).use { cursor ->
            ArrayList<String>().apply { while (cursor.moveToNext()) add(cursor.getString(0)) }
        }
}

/**
 * The keyword-history task of a search screen: kind 4 saves [key] to the history. Other kinds are
 * not in this tree.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun KeywordTask(kind: Int, key: String, continuation: Any?): suspend CoroutineScope.() -> Unit {
    require(kind == 4) { "No keyword task of kind $kind" }
    return { KeywordHistory.save(key) }
}
