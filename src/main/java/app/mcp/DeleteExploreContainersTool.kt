/*
 * Deletes the explore containers named by the "ids" argument and reports how many were removed.
 * The ids are cleaned and looked up one by one, the rows that exist are deleted together, and each
 * deleted id is then passed to ExploreKindUtils.delayOnIo; any exception becomes an error result.
 */
package app.mcp

import app.data.AppContext
import app.source.ExploreKindUtils
import app.mcp.McpTools as McpResults
import io.modelcontextprotocol.kotlin.sdk.server.ClientConnection
import io.modelcontextprotocol.kotlin.sdk.types.CallToolRequest
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

object DeleteExploreContainersTool {
    suspend operator fun invoke(connection: ClientConnection, request: CallToolRequest) = try {
        // Non-numeric, non-positive and repeated ids are dropped, so ["3", 3, -1, "x"] becomes
        // [3].
        val ids = request.arguments?.get("ids")?.let { array ->
            array.jsonArray.mapNotNull { it.jsonPrimitive.contentOrNull?.toLongOrNull() }.filter { it > 0 }.distinct()
        } ?: emptyList()
        if (ids.isEmpty()) {
            McpResults.errorResult("参数ids不能为空")
        } else {
            val target = ids.mapNotNull { AppContext.instance().dao().findById(it) }
            if (target.isEmpty()) {
                McpResults.errorResult("未找到指定的发现容器")
            } else {
                AppContext.instance().dao().deleteAll(*target.toTypedArray())
                target.forEach { kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { c -> ExploreKindUtils.delayOnIo(it.id, c) } }
                // Example: ids [3, 7] where only 3 exists reports one deleted container and one
                // missing id.
                McpResults.textResult("已删除 ${target.size} 个发现容器${if (ids.size - target.size == 0) "" else "(另有 ${ids.size - target.size} 个 id 不存在)"}")
            }
        }
    } catch (e: Exception) {
        McpResults.errorResult(e.localizedMessage ?: e.toString())
    }
}
