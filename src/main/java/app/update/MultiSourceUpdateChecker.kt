package app.update

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Queries all sources at once; the first usable result wins, otherwise the last error is reported
suspend fun checkUpdates(
    urls: List<String>,
    fetch: suspend (String) -> UpdateResult,
): UpdateResult = coroutineScope {
    // With no sources, fails at once without waiting on the channel.
    if (urls.isEmpty()) return@coroutineScope UpdateResult.Failed("获取更新清单出错")
    // Capacity equals the source count, so no send ever suspends, even after the result has been
    // returned.
    val channel = Channel<UpdateResult>(urls.size)
    val childJob = urls.map {
        launch {
            val result = try {
                fetch(it)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                UpdateResult.Failed(e.message ?: "获取更新清单出错")
            }
            channel.send(result)
        }
    }
    var lastError = "获取更新清单出错"
    // Exactly one receive per source, because every fetch sends exactly one result. A throwing
    // fetch sends a failure result instead.
    repeat(urls.size) {
        when (val x = channel.receive()) {
            is UpdateResult.Success, UpdateResult.DownloadComplete -> {
                childJob.forEach { it.cancel() }
                // All jobs are cancelled first, so they stop together rather than one join at a
                // time.
                childJob.forEach { it.cancelAndJoin() }
                return@coroutineScope x
            }
            is UpdateResult.Failed -> lastError = x.message
        }
    }
    UpdateResult.Failed(lastError)
}
