/*
 * Runs per-item exports concurrently under a semaphore, and re-emits a flow's current value when a
 * database table changes while a lifecycle is active. produce numbers each upstream item and sends
 * each export result as soon as it finishes. observeWhileActive pairs a conflated change-tracker
 * channel with a changed flag that the collecting loop reads and clears.
 */
package app.export

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import config.ExportConfig
import data.appDatabase
import io.legado.app.data.entities.Book
import io.legado.app.service.ExportBookService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class ExportBookProducer<T>(
    private val service: Flow<T>,
    private val label: Semaphore,
    private val mode: ExportBookService,
    private val parent: Book,
    private val scopeName: ExportConfig,
    private val ready: Boolean,
    private val source: String,
) {

    /**
     * Each export runs in its own child coroutine, so results arrive in completion order, not
     * upstream order. channelFlow completes only after all children finish.
     */
    fun produce(): Flow<Any?> = channelFlow {
        var index = 0
        // position is captured before launching, so the third upstream item gets 2 even if it
        // finishes first.
        service.collect { item ->
            val position = index++
            // 用信号量限制同时导出的数量
            launch {
                label.withPermit {
                    send(mode.exportItem(parent, scopeName, item, position, ready, source))
                }
            }
        }
    }
}

fun <T> observeWhileActive(
    flow: Flow<T>,
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    table: String,
): Flow<T> = channelFlow {
    // The onEach below sets this and the loop clears it, so a burst of signals leads to one
    // re-query.
    var changed = false
    val isActive = lifecycle.currentState.isAtLeast(minActiveState)
    val invalidations = appDatabase.changeTracker()
        .observe(isActive, arrayOf(table))
        .conflate()
        .onEach { changed = true }
        .produceIn(this)
    // 未激活时先发送一次当前数据
    if (!isActive) {
        flow.firstOrNull()?.let { send(it) }
    }
    // 激活期间数据表变化时重新发送
    lifecycle.repeatOnLifecycle(minActiveState) {
        for (signal in invalidations) {
            if (!changed) continue
            changed = false
            flow.firstOrNull()?.let { send(it) }
        }
    }
    // repeatOnLifecycle returns only once the lifecycle is destroyed, so the flow ends at that
    // point.
    close()
}
