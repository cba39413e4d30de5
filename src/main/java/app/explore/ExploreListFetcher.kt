/*
 * Fetches one page of explore books through BookContentHelper.exploreBooks, reading the page
 * number from the shared IntRef when run is called, not at construction.
 */
package app.explore

import app.booksource.BookContentHelper
import io.legado.app.data.entities.BookSource
import kotlin.jvm.internal.Ref

/**
 * 发现列表获取器。
 *
 * 按书源、发现地址和当前页码获取一页发现书籍。
 */
class ExploreListFetcher(
    mode: Int, // 两种模式的处理相同
    private val source: BookSource,
    private val exploreUrl: String,
    private val page: Ref.IntRef,
) {
    suspend fun run(): List<*> {
        return BookContentHelper.exploreBooks(source, exploreUrl, page.element)
    }
}
