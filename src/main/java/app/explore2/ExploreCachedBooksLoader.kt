/*
 * Runs one of several lookups keyed by id, chosen by the action code: the explore container row,
 * the group names joined with commas, a highlight rule, the cached explore books parsed from the
 * string cache, or removal of that cache entry. Callers such as ExploreHighlightRuleLoader run it
 * through withContext on the IO dispatcher and cast the Any? result to the type they expect.
 */
package app.explore2

import app.cache.ExploreBookCache
import io.legado.app.data.appDb
import app.parse.GsonProvider.gson as GSON
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import io.legado.app.data.entities.SearchBook
import io.legado.app.help.source.CachedExploreBooks
import kotlinx.coroutines.CoroutineScope

/**
 * 按 action 在协程中读取数据：
 * 0 探索容器，1 名称列表，2 高亮规则，3 缓存的发现书籍，其他 删除缓存
 */
class ExploreCachedBooksLoader(
    private val id: Long,
    private val action: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (action) {
            0 -> appDb.exploreContainerDao.get(id)
            1 -> appDb.groupDao.getNames(id).joinToString(",")
            2 -> appDb.highlightRuleDao.get(id)
            3 -> {
                // Cache entries are keyed by the id written as a decimal string.
                val json = ExploreBookCache.cache.getAsString(id.toString())
                var result: CachedExploreBooks? = null
                if (json != null && !json.isBlank()) {
                    // Two stored formats are accepted: a bare JSON array of books, or an object
                    // holding page, saveTime and books.
                    if (json.trimStart().startsWith("[")) {
                        // 旧格式：直接是书籍列表
                        val books = runCatching {
                            val list: List<SearchBook?> = GSON.fromJson(
                                json,
                                TypeToken.getParameterized(List::class.java, SearchBook::class.java).type
                            )
                            // If any element is null, runCatching fails, so the whole array entry
                            // yields null instead of a list with gaps.
                            if (list.contains(null)) {
                                throw JsonSyntaxException("列表不能存在null元素，可能是json格式错误，通常为列表存在多余的逗号所致")
                            }
                            @Suppress("UNCHECKED_CAST")
                            list as List<SearchBook>
                        }.getOrNull()
                        if (books != null) {
                            // An array carries no metadata, so it is wrapped with saveTime 0 and
                            // page 1.
                            result = CachedExploreBooks(saveTime = 0L, page = 1, books = books)
                        }
                    } else {
                        result = runCatching {
                            val jsonObject = GSON.fromJson(json, JsonObject::class.java)
                            if (jsonObject == null || !jsonObject.has("books")) {
                                // runCatching is inline, so this return leaves invoke itself, and
                                // the whole call yields null.
                                return null
                            }
                            val cached = GSON.fromJson(json, CachedExploreBooks::class.java)
                            if (cached == null || cached.books == null) {
                                return null
                            }
                            val page = cached.page
                            // A stored page below 1 is raised to 1, e.g. 0 or -2 becomes 1, while
                            // 3 stays 3.
                            cached.copy(page = if (page < 1) 1 else page)
                        }.getOrNull()
                    }
                }
                // Null when the cache is missing or blank, or when either parse fails.
                result
            }
            else -> ExploreBookCache.cache.remove(id.toString())
        }
    }
}
