/*
 * Inserts an explore container through the DAO and, when the caller reports a changed source or
 * kind, then clears that container's cached explore books; ExploreActionClickListener calls it on
 * the IO dispatcher.
 */
package app.explore2

import app.cache.ExploreBookCache
import io.legado.app.data.appDb
import io.legado.app.data.entities.ExploreContainer

/** 将探索容器保存到数据库。 */
object ExploreContainerSaver {

    /**
     * 保存容器
     * @param refreshSource 为 true 时保存后调用 ExploreBookCache.clear
     */
    suspend operator fun invoke(
        container: ExploreContainer,
        refreshSource: Boolean,
    ) {
        appDb.exploreContainerDao.insert(container)
        if (refreshSource) {
            ExploreBookCache.clear(container.id)
        }
    }

}
