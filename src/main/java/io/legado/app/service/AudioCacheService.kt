/*
 * Runs a foreground service that downloads chapter audio for ranges of a book, queued one range
 * per start command. onStartCommand validates each request, appends it to a lock-guarded queue and
 * launches a single IO coroutine when none is active. That coroutine drains the queue through
 * cacheRange, which loads the table of contents if needed, clamps the range and caches each
 * chapter not yet cached. Progress fields are reset per range and pushed to one notification id
 * that is shared by startForeground, the updates and onDestroy.
 */
package io.legado.app.service

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri

import app.export.CacheRange

import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope

import app.dialog.ComposeViewNode

import com.moread.reader.R

import app.context.AppContextHolder

import dj.ErrorLogger

import ej.AppContext

import app.parse.SafDocument
import app.parse.exists

import app.event.ActionRegistry

import io.legado.app.constant.AppConst
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookSource

import java.util.ArrayDeque

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

import mj.ChapterCacher

import nj.isType

import oj.AudioSettings

import app.autotask.AudioCacheChangedEvent

import app.booksource.BookContentHelper

/**
 * **功能：**
 *   音频缓存前台服务（AudioCacheService）。
 *   收到 "audioCacheRange" 请求时将 [CacheRange] 追加到任务队列，若无活跃协程则在 IO 调度器中启动 [cacheQueueLoop]；
 *   逐章缓存音频，每章缓存成功后通过 ActionRegistry 发出 [AudioCacheChangedEvent]，并在通知栏显示进度。
 */
class AudioCacheService : ComposeViewNode() {

    companion object {
        const val STATE_IDLE = 0
    }

    /**
     * Pending ranges in arrival order. Every access sits inside synchronized(taskQueue), because
     * onStartCommand runs on the main thread while the loop runs on Dispatchers.IO.
     */
    private val taskQueue: ArrayDeque<CacheRange> = ArrayDeque()
    /**
     * The coroutine draining the queue. It is assigned, compared and cleared under the taskQueue
     * lock, and the loop sets it to null itself once the queue empties, which tells onStartCommand
     * to launch a new one.
     */
    private var cacheJob: Job? = null
    private var bookName: String = AppContextHolder.get().getString(R.string.audio_cache_notification_title)
    /**
     * progress, total and errorCount describe only the range being cached now; cacheRange resets
     * them at the start of each range.
     */
    private var progress = 0
    private var total = 0
    private var errorCount = 0
    /**
     * Written on the main thread and read by the loop on an IO thread as the id passed to
     * stopSelfResult.
     */
    @Volatile
    private var lastStartId = 0
    /**
     * A single builder is created on first use and reused; only the content text changes between
     * notifications.
     */
    private val notificationBuilder by lazy {
        NotificationCompat.Builder(this, AppConst.channelIdDownload)
            .setSmallIcon(R.drawable.ic_download)
            .setOngoing(true)
            .setContentTitle(getString(R.string.audio_cache_notification_title))
    }

    /**
     * **功能：**
     *   复用前台通知的 [NotificationCompat.Builder] 实例，每次均更新文本内容（书名、进度、总数、失败数）。
     *
     * **返回：**
     *   用于构造前台通知和后续 notify 刷新的 [NotificationCompat.Builder] 实例
     */
    private fun buildNotification(): NotificationCompat.Builder {
        // Arguments follow the string's order, for example bookName, progress 3, total 10,
        // errorCount 1.
        val notificationMessage = getString(
            R.string.audio_cache_notification_text,
            bookName, progress, total, errorCount
        )
        return notificationBuilder.apply {
            this.setContentText(notificationMessage)
        }
    }

    override fun onDestroy() {
        cacheJob?.cancel()
        super.onDestroy()
        // Removes notification 110 after the job is cancelled, since it would otherwise outlive
        // the service.
        val nm = AppContextHolder.get().getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        nm.cancel(110)
    }

    override fun startForegroundNotification() {
        startForeground(110, buildNotification().build())
    }

    /**
     * **功能：**
     *   "stop" 时停止服务；"audioCacheRange" 时从 Intent 中取出 bookUrl/start/end，
     *   在缓存目录可用时追加到任务队列并确保 cacheQueueLoop 处于运行状态。
     *   无运行中的任务且队列为空时结束服务并返回 START_NOT_STICKY。
     *
     * **返回：**
     *   [Int] onStartCommand 标志
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lastStartId = startId
        when (intent?.action) {
            "stop" -> {
                stopSelf()
                return super.onStartCommand(intent, flags, startId)
            }
            "audioCacheRange" -> {
                // The intent is non-null here because its action matched.
                val url = intent!!.getStringExtra("bookUrl")
                val start = intent.getIntExtra("start", -1)
                val end = intent.getIntExtra("end", -1)
                // A missing extra yields -1 and is rejected, as is start 5 with end 3. Rejected
                // requests, and requests with no usable cache directory, fall through to the idle
                // check below.
                if (url != null && !url.isBlank() && start >= 0 && end >= start) {
                    val cacheDir = getAudioCacheDir()
                    if (cacheDir != null) {
                        synchronized(taskQueue) {
                            taskQueue.add(CacheRange(url, start, end))
                        }
                        // Launches only when no loop is active; otherwise the running loop picks
                        // up the new range. The job is passed in so the loop can tell whether it
                        // has been replaced.
                        synchronized(taskQueue) {
                            if (cacheJob == null || !cacheJob!!.isActive) {
                                cacheJob = lifecycleScope.launch(Dispatchers.IO) { cacheQueueLoop(coroutineContext.job) }
                            }
                        }
                        return super.onStartCommand(intent, flags, startId)
                    }
                }
            }
        }
        // Reached for a null intent, an unknown action or a rejected request. The service stops
        // only if nothing is running and nothing is queued.
        val queueEmpty = synchronized(taskQueue) { taskQueue.isEmpty() }
        if ((cacheJob == null || !cacheJob!!.isActive) && queueEmpty) {
            stopSelfResult(startId)
            return START_NOT_STICKY
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * **功能：**
     *   读取设置中的音频缓存目录，目录不存在或解析失败时返回 null。
     */
    private fun getAudioCacheDir(): SafDocument? {
        val path = AudioSettings.audioCacheDirUri ?: return null
        return runCatching {
            // Parse or access failures become null through runCatching, as does a directory that
            // does not exist.
            SafDocument.fromUri(true, Uri.parse(path)).takeIf { it.exists() }
        }.getOrNull()
    }

    /**
     * **功能：**
     *   依次取出任务队列中的 [CacheRange] 并调用 [cacheRange] 处理。
     *   [cacheJob] 已不是当前协程时直接返回；队列为空时清除 [cacheJob]，
     *   此后若无新任务待处理则调用 stopSelf() 停止服务。
     */
    private suspend fun cacheQueueLoop(job: Job) {
        while (true) {
            val range = synchronized(taskQueue) {
                // A loop whose job is no longer cacheJob exits without touching the queue or
                // stopping the service.
                if (cacheJob !== job) return
                if (taskQueue.isEmpty()) {
                    // Clearing under the same lock used for adding means a concurrent request
                    // either lands before this check and is drained, or sees null and launches a
                    // new loop.
                    cacheJob = null
                    null
                } else {
                    taskQueue.removeFirst()
                }
            } ?: break
            cacheRange(range)
        }
        // If a newer start id has arrived since, stopSelfResult with this id does not stop the
        // service, so that request is kept.
        val stopId = lastStartId
        val shouldStop = synchronized(taskQueue) {
            // Checked again because a new request may have launched another loop after this one
            // cleared cacheJob.
            cacheJob == null && taskQueue.isEmpty()
        }
        if (shouldStop) stopSelfResult(stopId)
    }

    /**
     * **功能：**
     *   缓存一本书指定范围内的章节音频。范围限制在目录章节数以内，
     *   跳过不存在的章节、分卷和已缓存的章节，逐章调用 ChapterCacher.cache。
     *   每缓存完一章即发出 [AudioCacheChangedEvent] 通知，失败时计数并记录日志。
     */
    private suspend fun cacheRange(range: CacheRange) {
        // Checked again per range, since the setting can change between queueing and processing.
        getAudioCacheDir() ?: return

        val bookDao = AppContext.get().bookDao()
        val book = bookDao.getBookByUrl(range.bookUrl) ?: return
        if (!book.isType(32)) return

        val sourceDao = AppContext.get().sourceDao()
        val source = sourceDao.getBookSource(book.origin) ?: return

        loadChapterList(book, source, book.bookUrl)

        // Used as the chapter count, so the last valid index is count - 1.
        val count = AppContext.get().chapterCache().getChapterIndex(book.bookUrl)
        if (count <= 0) return
        val maxIndex = count - 1
        // With count 20, range 15..40 becomes 15..19 (total 5), and range 25..30 becomes 19..19
        // (total 1).
        val start = range.start.coerceAtLeast(0).coerceAtMost(maxIndex)
        val end = range.end.coerceAtLeast(start).coerceAtMost(maxIndex)
        bookName = book.name
        progress = 0
        errorCount = 0
        total = end - start + 1
        val cachedIndexes = ChapterCacher.cachedIndexes(book.bookUrl).toMutableSet()
        updateNotification()

        for (index in start..end) {
            val chapter = AppContext.get().chapterCache().getChapter(index, book.bookUrl)
            // Skipped chapters still advance progress, so progress reaches total.
            if (chapter == null || chapter.isVolume || index in cachedIndexes) {
                progress++
                updateNotification()
                continue
            }
            // A failure does not end the range; it is counted in errorCount and logged.
            ChapterCacher.cache(source, book, chapter).onSuccess {
                cachedIndexes.add(index)
                // The event is posted only on success, with the flag true.
                ActionRegistry.event("audioCacheChanged")
                    .post(AudioCacheChangedEvent(book.bookUrl, index, true))
            }.onFailure { e ->
                errorCount++
                val errMsg = "音频缓存失败 ${book.name}-${chapter.title}\n${e.localizedMessage}"
                ErrorLogger.log(errMsg, e)
            }
            progress++
            updateNotification()
        }
    }

    /**
     * **功能：**
     *   以当前进度和失败数刷新通知栏中的前台通知。
     */
    private fun updateNotification() {
        val nm = AppContextHolder.get().getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Uses the same id as startForeground, so it replaces the foreground notification in
        // place.
        nm.notify(110, buildNotification().build())
    }

    /**
     * **功能：**
     *   目录为空时加载书籍目录：tocUrl 为空时先获取书籍信息并保存书籍，
     *   再获取章节列表，替换数据库中该书的章节。失败时记录日志。
     */
    private suspend fun loadChapterList(book: Book, source: BookSource, bookUrl: String) {
        // The chapter list is fetched only when no chapters are stored for this book.
        if (AppContext.get().chapterCache().getChapterIndex(bookUrl) > 0) return
        runCatching {
            // With an empty tocUrl, book info is fetched first and the updated book is saved.
            if (book.tocUrl.isEmpty()) {
                BookContentHelper.getBookInfo(source, book)
                AppContext.get().bookDao().saveBooks(book)
            }
            val list = BookContentHelper.getChapterList(source, book).getOrThrow()
            // Deleting before saving replaces the stored chapters instead of merging them. Errors
            // are only logged; cacheRange then sees a count of 0 or less and returns.
            AppContext.get().chapterCache().deleteBook(book.bookUrl)
            AppContext.get().chapterCache().saveChapters(*list.toTypedArray())
        }.onFailure { e ->
            ErrorLogger.log("音频缓存前加载目录失败 ${book.name}\n${e.localizedMessage}", e, true)
        }
    }

}
