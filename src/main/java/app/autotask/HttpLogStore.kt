/*
 * Keeps recent HTTP exchanges in memory for viewing. When recording is on, the interceptor copies
 * the request body and peeks the response body, then add puts the entry at the front of a list
 * capped at 50 and writes one line to the app log; getAll and getById read that list under the
 * same lock.
 */
package app.autotask

import model.HttpLogEntry
import okhttp3.Interceptor
import okio.Buffer
import java.util.concurrent.atomic.AtomicLong

/**
 * The HTTP log: while [recording] is on, the app's OkHttp client ([interceptor]) keeps its latest 50 exchanges
 * here (newest first), each also noted in the app log under the HTTP category.
 */
object HttpLogStore {
    private const val MAX_ENTRIES = 50
    /**
     * Peeks at most 200,000 bytes, so a large body is cut short in the log while the caller still
     * reads it whole.
     */
    private const val MAX_BODY = 200_000L
    private val nextId = AtomicLong(1)
    private val entries = ArrayList<HttpLogEntry>()

    @Volatile
    @JvmStatic
    var recording = false

    fun getAll(): List<HttpLogEntry> = synchronized(entries) { ArrayList(entries) }

    fun getById(id: Long): HttpLogEntry? = synchronized(entries) { entries.firstOrNull { it.id == id } }

    fun add(entry: HttpLogEntry) {
        synchronized(entries) {
            entries.add(0, entry)
            // Drops from the tail, the oldest entries: a 51st entry removes one.
            while (entries.size > MAX_ENTRIES) entries.removeAt(entries.size - 1)
        }
        logging.ErrorLogger.add(core.EntryType.HTTP, "${entry.method} ${entry.url} → ${entry.statusCode}", null, entry.id)
    }

    @JvmField
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        if (!recording) return@Interceptor chain.proceed(request)
        val start = System.currentTimeMillis()
        val requestBody = request.body?.let { body -> Buffer().also { body.writeTo(it) }.readUtf8() } ?: ""
        val id = nextId.getAndIncrement()
        try {
            val response = chain.proceed(request)
            val body = response.peekBody(MAX_BODY).string()
            add(HttpLogEntry(id, start, request.method, request.url.toString(), response.code,
                System.currentTimeMillis() - start, request.headers.toString(), requestBody,
                response.headers.toString(), body, null))
            response
        } catch (e: Exception) {
            add(HttpLogEntry(id, start, request.method, request.url.toString(), 0,
                System.currentTimeMillis() - start, request.headers.toString(), requestBody, "", "", e.toString()))
            throw e
        }
    }
}
