/*
 * Loads one page of explore books for a container and reports the outcome through ExploreCache.
 * run first marks the container with ContainerUpdate(7), then runs fetchPages and writes a
 * no-more, a loaded-page or an error update. Afterwards it drops the id from loadingIds and, under
 * the cache mutex, reloads from page 1 whatever container the cache now holds for that id if it
 * differs. fetchPages shares the cache's loadSemaphore with other loaders around each fetch.
 */
package app.explore

import app.data.AppContext
import app.common.ErrorLogger
import app.nostr.sync.ExplorePageSaveTask
import app.parse.AppUtils
import app.source.ExploreKindLoader
import app.source.ExploreKindUtils
import app.update.ContainerUpdate
import app.update.MultiCaseLambda
import com.moread.reader.R
import io.legado.app.data.entities.ExploreContainer
import io.legado.app.exception.NoStackTraceException
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * 发现容器加载器。
 *
 * 从书源获取指定页的发现书籍。
 * - 当前页为空且页码大于 1：改为请求第 1 页
 * - 成功：更新容器，更新成功后在 IO 线程处理本页书籍
 * - 结果为空且起始页大于 1：提示没有更多内容
 * - 异常：记录日志并更新容器
 */
class ExploreContainerLoader(
    private val repository: ExploreCache,
    private val container: ExploreContainer,
    private val startPage: Int,
) {
    suspend fun run() {
        repository.updateContainer(container, ContainerUpdate(7))
        // runCatching also catches the NoStackTraceException for a missing source and the timeout
        // from withTimeout, so both reach the failure branch.
        val outcome = runCatching {
            fetchPages()
        }
        // --- 处理加载结果 ---
        if (outcome.isSuccess) {
            val (finalPage, books) = outcome.getOrThrow()
            // 结果为空且起始页不是第 1 页：没有更多内容
            if (books.isEmpty() && startPage > 1) {
                val noMoreUpdate = ContainerUpdate(8)
                repository.updateContainer(container, noMoreUpdate)
                AppUtils.showToast(repository.context(), R.string.explore_no_more)
            } else {
                // 更新容器，成功后在 IO 线程处理本页书籍
                val time = System.currentTimeMillis()
                val saveStatus = LoadedPageUpdate(books, finalPage, time)
                val repo = repository.updateContainer(container, saveStatus)
                // The save task runs only when updateContainer returns true, so a rejected update
                // stores nothing.
                if (repo) {
                    withContext(Dispatchers.IO, ExplorePageSaveTask(container.id, time, finalPage, books, null))
                }
            }
        } else {
            // 加载失败：记录日志并更新容器
            val exception = outcome.exceptionOrNull()
            if (exception != null) {
                ErrorLogger.log("发现容器[${container.displayTitle}]加载失败", exception)
                repository.updateContainer(container, MultiCaseLambda(exception, 7))
            }
        }
        // Runs after both the success and failure branches, before the reload check below.
        repository.loadingIds.remove(container.id)
        val liveContainer = repository.mutex.withLock {
            repository.containers[container.id]?.container
        }
        if (liveContainer != null) {
            if (!ExploreCache.isSameContainer(liveContainer, container)) {
                repository.load(liveContainer, 1)
            }
        }
    }

    /** 从数据库获取书源并按页请求发现书籍 */
    private suspend fun fetchPages(): Pair<Int, List<*>> {
        val sourceDao = AppContext.database().bookSourceDao()
        val source = sourceDao.getBookSource(container.sourceUrl)
            ?: throw NoStackTraceException(Objects.requireNonNull(repository.context().getString(R.string.explore_source_not_found)))
        val kinds = ExploreKindLoader.load(source)
        val exploreUrl = ExploreKindUtils.findExploreUrl(container.kindTitle, container.kindUrl, kinds)
        // ExploreListFetcher reads page.element from this shared IntRef, and the retry sets it to
        // 1, so its final value is the page that is returned.
        val offset = Ref.IntRef()
        offset.element = startPage
        var books: List<*>
        // acquire sits outside try, so finally releases only a permit that was actually taken,
        // even when the fetch times out.
        repository.loadSemaphore.acquire()
        try {
            books = withTimeout(30000) {
                ExploreListFetcher(1, source, exploreUrl, offset).run()
            }
        } finally {
            // 释放信号量，允许其他容器开始加载
            repository.loadSemaphore.release()
        }
        // 当前页空且不在第 1 页：重置到第 1 页再刷一次
        if (books.isEmpty() && offset.element > 1) {
            offset.element = 1
            repository.loadSemaphore.acquire()
            try {
                books = withTimeout(30000) {
                    ExploreListFetcher(0, source, exploreUrl, offset).run()
                }
            } finally {
                repository.loadSemaphore.release()
            }
        }
        // Example: startPage 4 with an empty page 4 returns (1, books from page 1).
        return Pair(offset.element, books)
    }
}
