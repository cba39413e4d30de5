package io.legado.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import app.export.McpAddressesTask
import app.mcp.McpTools
import app.network.NetworkMonitor
import app.parse.FileUtils
import app.parse.NetworkUtils
import com.moread.reader.R
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.modelcontextprotocol.kotlin.sdk.server.DnsRebindingProtection
import io.modelcontextprotocol.kotlin.sdk.server.Server
import io.modelcontextprotocol.kotlin.sdk.server.ServerOptions
import io.modelcontextprotocol.kotlin.sdk.server.mcp
import io.modelcontextprotocol.kotlin.sdk.server.mcpStreamableHttp
import io.modelcontextprotocol.kotlin.sdk.server.mcpWebSocket
import io.modelcontextprotocol.kotlin.sdk.types.Implementation
import io.modelcontextprotocol.kotlin.sdk.types.ServerCapabilities

/**
 * The MCP service: while it runs, a Ktor CIO server on mcpPort (default 1236) serves the app's tools to MCP
 * clients over streamable HTTP (/mcp), SSE (/sse) and WebSocket (/ws), answering only requests whose Host is
 * this device (DNS-rebinding protection). Its notification shows the address; a network change refreshes it, and
 * starts the server again when it brings other addresses, so that they are allowed as hosts.
 */
class McpService : Service() {

    companion object {
        @JvmField
        var isRunning = false

        @JvmField
        var displayAddress = ""

        const val DEFAULT_PORT = 1236
        private const val CHANNEL_ID = "mcp_service"
        private const val NOTIFICATION_ID = 1236
    }

    /** The addresses clients reach the server at (http://ip:port/mcp), the first one shown. */
    @JvmField
    val addresses = ArrayList<String>()

    private var server: EmbeddedServer<*, *>? = null
    private var networkMonitor: NetworkMonitor? = null
    /** The hosts the running server allows (the SDK reads them once, when the server starts). */
    private var serverHosts = emptyList<String>()

    val port: Int
        get() = FileUtils.getPrefInt(this, DEFAULT_PORT, "mcpPort").let { if (it > 65530 || it < 1024) DEFAULT_PORT else it }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        val refresh = McpAddressesTask(this, 1)
        refresh.invoke()
        startForeground(NOTIFICATION_ID, notification())
        networkMonitor = (McpAddressesTask(this, 0).invoke() as NetworkMonitor).also {
            it.onNetworkChanged = {
                refresh.invoke()
                // On the main thread, as onCreate starts the server and onDestroy stops it.
                Handler(mainLooper).post { if (server != null && allowedHosts() != serverHosts) { server?.stop(500, 1000); startServer() } }
            }
            it.register()
        }
        startServer()
    }

    override fun onDestroy() {
        isRunning = false
        networkMonitor?.unregister()
        server?.stop(500, 1000)
        server = null
        super.onDestroy()
    }

    private fun allowedHosts(): List<String> =
        listOf("localhost", "127.0.0.1", "[::1]") + NetworkUtils.getLocalIpAddresses().mapNotNull { it.hostAddress }

    private fun newServer(): Server = Server(
        Implementation(name = getString(R.string.app_name), version = "1.0"),
        ServerOptions(capabilities = ServerCapabilities(tools = ServerCapabilities.Tools(listChanged = false), logging = kotlinx.serialization.json.JsonObject(emptyMap()))),
    ).also { McpTools.register(it) }

    private fun startServer() {
        val hosts = allowedHosts().also { serverHosts = it }
        server = embeddedServer(CIO, port = port, host = "0.0.0.0") {
            install(WebSockets)
            mcpStreamableHttp(path = "/mcp", enableDnsRebindingProtection = true, allowedHosts = hosts) { newServer() }
            routing {
                route("/sse") {
                    mcp(enableDnsRebindingProtection = true, allowedHosts = hosts) { newServer() }
                }
                route("/ws") {
                    install(DnsRebindingProtection) { allowedHosts = hosts }
                    mcpWebSocket(block = { newServer() })
                }
            }
        }.start(wait = false)
    }

    /** Shows [displayAddress] in the service's notification. */
    fun updateNotification() {
        if (isRunning) getSystemService(NotificationManager::class.java)?.notify(NOTIFICATION_ID, notification())
    }

    private fun notification(): Notification {
        val manager = getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.mcp_service), NotificationManager.IMPORTANCE_LOW)
        )
        return Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_book)
            .setContentTitle(getString(R.string.mcp_service))
            .setContentText(displayAddress)
            .setOngoing(true)
            .build()
    }
}
