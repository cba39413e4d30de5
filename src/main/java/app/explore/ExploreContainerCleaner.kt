/*
 * Deletes the given container through the explore container DAO, then suspends, handing the
 * container id and the current continuation to ExploreKindUtils.delayOnIo; run must be called from
 * a coroutine.
 */
package app.explore

import app.data.AppContext
import app.source.ExploreKindUtils
import io.legado.app.data.entities.ExploreContainer

/**
 * 发现容器清理器。
 *
 * 从数据库中删除容器，再按容器 id 做后续处理。
 */
class ExploreContainerCleaner(
    caseIndex: Int,
    private val container: ExploreContainer,
) {
    suspend fun run() {
        // 从数据库中删除容器 entity
        AppContext.database().exploreContainerDao().delete(container)
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { ExploreKindUtils.delayOnIo(container.id, it) }
    }
}
