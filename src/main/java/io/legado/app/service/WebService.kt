/*
 * While the service runs, it marks isRunning, shows an ongoing foreground notification and starts
 * a Ktor CIO server without blocking. The server's API routes pass their parameters to BookApi and
 * answer with the ReturnData as Gson JSON. Every other path is looked up among the web assets.
 * onDestroy stops the server and clears the flag.
 */
package io.legado.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.elrovik.BookApi
import app.parse.FileUtils
import com.google.gson.GsonBuilder
import com.moread.reader.R
import convert.TypeHolder
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import io.legado.app.api.ReturnData
import java.io.IOException

/**
 * The web service: while it runs, a Ktor CIO server on webPort serves the book API (the bookshelf, a book's
 * chapters and a chapter's text, saving progress) and the pages under the assets' web/ folder to a browser.
 */
class WebService : Service() {

    /**
     * isRunning is true from onCreate until onDestroy, and is a plain static field for other
     * classes to read.
     */
    companion object {
        @JvmField
        var isRunning = false

        const val DEFAULT_PORT = 1235
        private const val CHANNEL_ID = "web_service"
        private const val NOTIFICATION_ID = 1235
    }

    /**
     * With HTML escaping off, characters such as < and & in book text stay literal in the JSON.
     */
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private var server: EmbeddedServer<*, *>? = null
    /**
     * The asset holder is built on the first asset request only.
     */
    private val webAssets by lazy { TypeHolder(13) }

    /**
     * The preference is read again on every access, and any value outside 1024..65530 falls back
     * to the default: 80 gives 1235, while 8080 stays 8080.
     */
    val port: Int
        get() = FileUtils.getPrefInt(this, DEFAULT_PORT, "webPort").let { if (it > 65530 || it < 1024) DEFAULT_PORT else it }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        val manager = getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.web_service), NotificationManager.IMPORTANCE_LOW))
        startForeground(NOTIFICATION_ID, Notification.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.ic_book)
            .setContentTitle(getString(R.string.web_service)).setContentText(":$port").setOngoing(true).build())
        server = embeddedServer(CIO, port = port, host = "0.0.0.0") {
            routing {
                suspend fun io.ktor.server.application.ApplicationCall.answer(data: ReturnData) =
                    respondText(gson.toJson(data), ContentType.Application.Json)
                get("/getBookshelf") { call.answer(BookApi.getBookshelf()) }
                get("/getChapterList") { call.answer(BookApi.handleBook(call.parameters["url"])) }
                get("/getBookContent") {
                    // A missing or non-numeric index reaches BookApi as null.
                    call.answer(BookApi.getBookContent(call.parameters["url"], call.parameters["index"]?.toIntOrNull()))
                }
                post("/saveBookProgress") { call.answer(BookApi.handleBookProgress(call.receiveText())) }
                get("/{path...}") {
                    // The tail segments are joined again, so /js/app.js gives js/app.js, and the
                    // bare root gives index.html.
                    val path = call.parameters.getAll("path").orEmpty().joinToString("/").ifEmpty { "index.html" }
                    // The asset under web/ with its type by extension (TypeHolder 13).
                    val asset = try {
                        webAssets.serveAsset(path)
                    } catch (e: IOException) {
                        null
                    }
                    // An unknown path or a read failure both end as an empty 404.
                    if (asset == null) call.respondText("", status = HttpStatusCode.NotFound)
                    else call.respondBytes(asset.data.use { it.readBytes() }, ContentType.parse(asset.mimeType))
                }
            }
        }.start(wait = false)
    }

    override fun onDestroy() {
        isRunning = false
        // The server gets a 500 ms grace period and at most 1000 ms to stop.
        server?.stop(500, 1000)
        server = null
        super.onDestroy()
    }
}
