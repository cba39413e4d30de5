/*
 * Runs a JavaScript snippet through a book source's evalJS and returns the captured debug log
 * together with the result, the error or a timeout notice as text. When no url is given, an empty
 * BookSource is used. A mutex plus a check of DebugChannelManager keep a second call from starting
 * while one is running. Each run gets a DebugSession whose buffer collects the log. Nested finally
 * blocks close the channel and then release the lock.
 */
package app.mcp

import app.autotask.DebugChannelManager
import app.core.DebugSession
import io.legado.app.data.appDb
import app.mcp.JsonUtils as McpJsonUtil
import io.legado.app.data.entities.BookSource
import io.modelcontextprotocol.kotlin.sdk.server.ClientConnection
import io.modelcontextprotocol.kotlin.sdk.types.CallToolRequest
import io.modelcontextprotocol.kotlin.sdk.types.CallToolResult
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun DebugScriptCall(connection: ClientConnection, request: CallToolRequest): CallToolResult {
    return try {
        val arguments = request.arguments
        val js = McpTools.stringArg(arguments, "js") ?: return McpTools.errorResult("参数js不能为空")
        val url = McpTools.stringArg(arguments, "url")
        // A missing timeoutSec becomes 60, and any value is clamped to 5..600, so 2 becomes 5 and
        // 900 becomes 600.
        val timeoutSec = (McpTools.intArg(arguments, "timeoutSec") ?: 60).coerceIn(5, 600)
        val source = if (url.isNullOrEmpty()) BookSource() else {
            appDb.bookSourceDao.getBookSource(url) ?: return McpTools.errorResult("未找到源，请检查书源地址")
        }
        val lock = McpTools.debugMutex
        // tryLock returns at once instead of suspending, so a concurrent call fails immediately.
        if (!lock.tryLock()) return McpTools.errorResult("调试通道占用中,稍后重试")
        try {
            // Only one debug session may hold the channel at a time
            if (DebugChannelManager.activeSession != null || DebugChannelManager.busy) {
                return McpTools.errorResult("调试通道占用中,稍后重试")
            }
            val session = DebugSession()
            try {
                DebugChannelManager.activeSession = session
                DebugChannelManager.begin(source.key)
                val start = System.currentTimeMillis()
                // runCatching wraps script exceptions in a Result, so r is null only when the
                // timeout expired.
                val deferred = McpTools.scope.async { runCatching { source.evalJS(js) } }
                val r = withTimeoutOrNull(timeoutSec * 1000L) { deferred.await() }
                val elapsed = System.currentTimeMillis() - start
                if (r == null) deferred.cancel()
                // The buffer is read under its own monitor because a cancelled script may still be
                // appending to it.
                val log = synchronized(session.buffer) { session.buffer.toString() }.trim()
                val logPart = if (log.isEmpty()) "" else "-- 日志 --\n$log\n\n"
                if (r == null) {
                    McpTools.textResult(
                        McpJsonUtil.truncate(100000, logPart + "[求值超时 ${timeoutSec}s,已发起取消,脚本将在下个检查点中止]")
                    )
                } else if (r.isSuccess) {
                    McpTools.textResult(
                        McpJsonUtil.truncate(
                            100000,
                            logPart + "-- 结果 --\n" + McpJsonUtil.stringify(r.getOrNull()) + "\n\n耗时 ${elapsed}ms"
                        )
                    )
                } else {
                    val error = r.exceptionOrNull()!!
                    McpTools.errorResult(
                        McpJsonUtil.truncate(100000, logPart + "-- 错误 --\n" + (error.localizedMessage ?: error.toString()))
                    )
                }
            } finally {
                // This runs after every return inside the try, so the channel is released for the
                // next call.
                DebugChannelManager.close(true)
            }
        } finally {
            lock.unlock()
        }
    } catch (e: Exception) {
        McpTools.errorResult(e.localizedMessage ?: e.toString())
    }
}
