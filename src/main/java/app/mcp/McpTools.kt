/*
 * Declares the app's MCP tools as Arg and Tool descriptions, turns each into a JSON input schema,
 * and registers it on a server with its handler. Every tool in handlerTools shares ToolCallHandler
 * and is told apart by its position in that list. The script-debug, container-import and
 * container-delete tools have their own handlers. While a script runs, the debug tool can stream
 * its log to the client as notifications, coordinating through the stream slot in
 * DebugChannelManager and through debugMutex.
 */
package app.mcp

import io.modelcontextprotocol.kotlin.sdk.server.ClientConnection
import io.modelcontextprotocol.kotlin.sdk.server.Server
import io.modelcontextprotocol.kotlin.sdk.types.CallToolRequest
import io.modelcontextprotocol.kotlin.sdk.types.CallToolResult
import io.modelcontextprotocol.kotlin.sdk.types.ToolSchema
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import app.autotask.DebugChannelManager
import io.modelcontextprotocol.kotlin.sdk.shared.RequestHandlerExtra
import io.modelcontextprotocol.kotlin.sdk.types.LoggingLevel
import io.modelcontextprotocol.kotlin.sdk.types.LoggingMessageNotification
import io.modelcontextprotocol.kotlin.sdk.types.LoggingMessageNotificationParams
import io.modelcontextprotocol.kotlin.sdk.types.ProgressNotification
import io.modelcontextprotocol.kotlin.sdk.types.ProgressNotificationParams
import io.modelcontextprotocol.kotlin.sdk.types.RequestId
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** The app's MCP tools: their names, descriptions and arguments, registered on a server with their handlers. */
object McpTools {
    /** Where scripts of the debug tool run, apart from the call that waits for them. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The one debug channel: one script at a time. */
    val debugMutex = Mutex()

    /**
     * A null arguments object, a missing key and JSON null all give null, so handlers must check
     * required values themselves.
     */
    fun stringArg(arguments: JsonObject?, key: String): String? = ToolArgs.getString(arguments, key)

    /**
     * A fractional or out-of-range number, or text such as "1.5", gives null instead of being
     * rounded.
     */
    fun intArg(arguments: JsonObject?, key: String): Int? = ToolArgs.getInteger(arguments, key)

    fun textResult(text: String): CallToolResult = ToolArgs.text(text)

    /**
     * Holds the same single text content as textResult, but flagged as an error so the client sees
     * the call as failed.
     */
    fun errorResult(message: String): CallToolResult = ToolArgs.error(message)

    /**
     * Tells the client one line of a running tool, on the stream of the call it runs in: a log message of
     * [logger], and progress [progress] (of [total], when known) on the call's [progressToken].
     */
    suspend fun sendLogMessage(connection: ClientConnection, message: String, logger: String, progressToken: RequestId, progress: Int, total: Int?) {
        // The id of the request being handled, read from the coroutine context; it is null when
        // there is no RequestHandlerExtra in the context.
        val call = currentCoroutineContext()[RequestHandlerExtra]?.requestId
        connection.notification(LoggingMessageNotification(LoggingMessageNotificationParams(LoggingLevel.Info, JsonPrimitive(message), logger, null)), call)
        // progress and total are sent as doubles; a null total leaves the end unknown to the
        // client.
        connection.notification(ProgressNotification(ProgressNotificationParams(progressToken, progress.toDouble(), total?.toDouble(), message, null)), call)
    }

    /**
     * items is the element type of an array argument and goes into the schema's items object; it
     * is null for every other type.
     */
    private class Arg(val name: String, val type: String, val description: String, val items: String? = null)

    private class Tool(val name: String, val description: String, val args: List<Arg>, val required: List<String>)

    private fun tool(name: String, description: String, vararg args: Arg, required: List<String> = emptyList()) =
        Tool(name, description, args.toList(), required)

    /**
     * Arguments shared by several tools below.
     */
    private val url = Arg("url", "string", "书源或网址")
    private val search = Arg("search", "string", "按名称筛选(不区分大小写)")
    private val limit = Arg("limit", "integer", "条数")

    /** The tools that app.mcp.ToolCallHandler runs, in the order of its cases. */
    private val handlerTools = listOf(
        tool("delete_book_sources", "按地址删除书源", Arg("urls", "array", "书源地址", "string"), required = listOf("urls")),
        tool("list_http_logs", "最新的 HTTP 请求记录", limit),
        tool("get_http_log", "一条 HTTP 记录的请求与响应", Arg("id", "integer", "记录 id"), required = listOf("id")),
        tool("get_app_logs", "App 日志", limit, search, Arg("category", "string", "error|http|source|info")),
        tool("set_http_log_recording", "开关「记录HTTP日志」", Arg("enabled", "boolean", "开或关"), required = listOf("enabled")),
        tool("get_cookie", "某域的 cookie", url, required = listOf("url")),
        tool("set_cookie", "写入某域的 cookie", url, Arg("cookie", "string", "cookie 文本"), required = listOf("url", "cookie")),
        tool("clear_cookie", "清除某域的 cookie", url, required = listOf("url")),
        tool("list_book_sources", "App 内的书源", search),
        tool("get_book_source", "一个书源的完整 JSON", url, required = listOf("url")),
        tool("list_discover_containers", "发现容器", search, Arg("enabled", "boolean", "只列启用或停用的")),
        tool("delete_cron_tasks", "按 id 删除定时任务", Arg("ids", "array", "任务 id", "string"), required = listOf("ids")),
        tool("get_cron_task", "一个定时任务的 JSON", Arg("id", "string", "任务 id"), required = listOf("id")),
        tool("list_cron_tasks", "定时任务", search),
        tool("save_cron_task", "新增或替换定时任务", Arg("task", "string", "任务 JSON"), required = listOf("task")),
        tool("delete_http_tts", "按 id 删除在线朗读引擎", Arg("ids", "array", "引擎 id", "string"), required = listOf("ids")),
        tool("get_http_tts", "一个在线朗读引擎的 JSON", Arg("id", "string", "引擎 id"), required = listOf("id")),
        tool("list_http_tts", "在线朗读引擎", search),
    )

    /**
     * Registered with its own handler instead of through ToolCallHandler; only js is required.
     */
    private val debugTool = tool(
        "eval_source_js", "在书源上下文运行 JS(单一调试通道),返回调试日志与结果",
        Arg("js", "string", "脚本"), Arg("url", "string", "书源地址,不填则用空书源"),
        Arg("timeoutSec", "integer", "超时秒数(5-600,默认 60)"), required = listOf("js"),
    )

    /**
     * Has no required list, so the schema marks every argument optional.
     */
    private val importTool = tool(
        "import_discover_containers", "新增发现容器(每批 1-50 个,一个事务保存)",
        Arg("containers", "string", "ExploreContainer 的 JSON 数组(字符串)"), Arg("sourceUrls", "array", "书源地址,每个书源一个容器", "string"),
        Arg("allKinds", "boolean", "取书源的全部分类"), Arg("dynamic", "boolean", "每次打开时读取书源的分类"),
        Arg("style", "integer", "0 流式,1 列表"), Arg("listCount", "integer", "显示条数 1-20"),
    )

    /**
     * These ids are integers, unlike the string ids of the cron-task and online TTS deletes.
     */
    private val deleteTool = tool(
        "delete_discover_containers", "按 id 删除发现容器", Arg("ids", "array", "容器 id", "integer"), required = listOf("ids"),
    )

    /**
     * Builds properties as name mapped to {type, description, and items:{type} for arrays}, in
     * argument order. For example, urls becomes
     * {"type":"array","description":"书源地址","items":{"type":"string"}}.
     */
    private fun schema(tool: Tool) = ToolSchema(
        properties = buildJsonObject {
            for (arg in tool.args) putJsonObject(arg.name) {
                put("type", arg.type)
                put("description", arg.description)
                if (arg.items != null) putJsonObject("items") { put("type", arg.items) }
            }
        },
        required = tool.required,
    )

    /**
     * The handler runs with the client's ClientConnection as its receiver.
     */
    private fun Server.add(tool: Tool, handler: suspend ClientConnection.(CallToolRequest) -> CallToolResult) =
        addTool(name = tool.name, description = tool.description, inputSchema = schema(tool), handler = handler)

    /** Registers every tool on [server]. */
    @Suppress("UNCHECKED_CAST")
    fun register(server: Server) {
        // Each handler tool gets its own ToolCallHandler carrying its index, so the order of
        // handlerTools must match the case order in ToolCallHandler. Inserting a tool in the
        // middle shifts every later tool.
        handlerTools.forEachIndexed { index, tool ->
            server.add(tool, ToolCallHandler(3, null, index) as suspend ClientConnection.(CallToolRequest) -> CallToolResult)
        }
        server.add(debugTool) { request ->
            // A call with a progress token gets its debug log as it is written, one notification a line.
            val token = request.meta?.progressToken ?: return@add DebugScriptCall(this, request)
            val connection = this
            val lines = Channel<String>(Channel.UNLIMITED)
            // This call takes the stream slot only when no other call holds it and the mutex is
            // free. Otherwise the script still runs, but nothing is written into this call's
            // channel.
            val own = DebugChannelManager.stream == null && !debugMutex.isLocked
            if (own) DebugChannelManager.stream = lines
            coroutineScope {
                // coroutineScope does not return until this child completes, so the result waits
                // for the forwarding to end.
                launch { SourceTaskLambda.debugSources(lines, connection, token) }
                try {
                    DebugScriptCall(connection, request)
                } finally {
                    // The slot is released and the channel closed even when the script call throws
                    // or is cancelled.
                    if (own) DebugChannelManager.stream = null
                    lines.close()
                }
            }
        }
        // Importing and deleting containers each have a dedicated handler that receives the
        // connection and the request.
        server.add(importTool) { request -> ImportExploreContainersTool(this, request) }
        server.add(deleteTool) { request -> DeleteExploreContainersTool(this, request) }
    }
}
