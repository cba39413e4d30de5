/*
 * Imports explore containers from the whole argument object. It parses the object, converts each
 * container with SourceUtils.exploreSource and saves the list inside one database transaction. The
 * reply gives the saved count and one formatted line per saved item. Any failure, including a
 * transaction result that is not a list, becomes an error result.
 */
package app.mcp

import app.core.ActionLambda
import app.data.AppContext
import app.db.DatabaseHandle
import app.meta.SourceUtils
import app.reader.text.SwitchedFunction
import app.sidesheet.SideSheetHelper
import app.mcp.McpTools as McpResults
import io.modelcontextprotocol.kotlin.sdk.server.ClientConnection
import io.modelcontextprotocol.kotlin.sdk.types.CallToolRequest

object ImportExploreContainersTool {
    suspend operator fun invoke(connection: ClientConnection, request: CallToolRequest) = try {
        val containers = ExploreContainerParser.parseContainers(request.arguments?.toString() ?: "{}")
        val converted = containers.map { SourceUtils.exploreSource(it) }
        val dao = AppContext.instance().dao()
        val saved = SideSheetHelper.runInTransaction(dao.db as DatabaseHandle, false, true, ActionLambda(5, dao, converted)) as List<*>
        McpResults.textResult("已新增 ${saved.size} 个发现容器\n${saved.joinToString("\n") { SwitchedFunction(21).invoke(it) as String }}")
    } catch (e: Exception) {
        McpResults.errorResult(e.localizedMessage ?: e.toString())
    }
}
