/*
 * Runs one of several reader UI tasks on the activity, chosen by the action code fixed at
 * construction. Each branch works in the activity's scope and touches its screen-on flag, timer
 * handler, page view, menu bar or background sync job. Any code outside 0 to 5 turns
 * keep-screen-on off.
 */
package app.reader

import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import io.legado.app.ui.book.read.ReadBookActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.autotask.BookSession as ReadBook
import app.utils.gone
import app.utils.visible

/**
 * Runnables posted by [ReadBookActivity]; [action] selects the work.
 */
class ReadBookRunnable(bundle: ReadBookActivity, code: Int) : Runnable {

    private val activity = bundle
    val action = code

    override fun run() {
        activity.run {
            when (action) {
                0 -> {
                    val screenTimeOut = screenOffDelay
                    // A negative delay keeps the screen on indefinitely, so the system timeout is
                    // never read.
                    if (screenTimeOut < 0) {
                        keepScreenOn(true)
                        return
                    }
                    // If the setting cannot be read, 0 is used, so any positive delay counts as
                    // longer than the system timeout.
                    val sysSTimeOut = try {
                        Settings.System.getInt(
                            contentResolver,
                            Settings.System.SCREEN_OFF_TIMEOUT
                        ).toLong()
                    } catch (e: Throwable) {
                        0L
                    }
                    // Example: a 10-minute delay against a 2-minute system timeout keeps the
                    // screen on and reposts screenOffRunnable after the full delay, and removing
                    // it first leaves only one pending post.
                    if (screenTimeOut - sysSTimeOut > 0) {
                        keepScreenOn(true)
                        timerHandler().removeCallbacks(screenOffRunnable)
                        timerHandler().postDelayed(screenOffRunnable, screenOffDelay)
                    } else {
                        keepScreenOn(false)
                    }
                }

                1 -> {
                    val readView = binding.readView
                    readView.run {
                        // Only a live selection is cancelled, and the flag is then cleared to
                        // match the page.
                        if (isTextSelected) {
                            curPage.cancelSelect(false)
                            isTextSelected = false
                        }
                    }
                }

                2 -> {
                    updatePageView()
                }

                3 -> {
                    // The previous sync job is cancelled before a new one starts on the IO
                    // dispatcher, so backgroundJob always refers to the latest sync.
                    backgroundJob?.cancel()
                    backgroundJob = lifecycleScope.launch(Dispatchers.IO) {
                        syncReadProgress()
                    }
                }

                4 -> {
                    updateMenuState()
                    val readMenu = binding.readMenu
                    readMenu.binding.run {
                        titleBar.title = ReadBook.book?.name
                        ReadBook.curTextChapter?.let {
                            tvChapterName.text = it.title
                            tvChapterName.visible()
                            // Local books have no chapter URL to show, so that label is hidden for
                            // them.
                            if (!ReadBook.isLocalBook) {
                                tvChapterUrl.text = it.chapter.getAbsoluteURL()
                                tvChapterUrl.visible()
                            } else {
                                tvChapterUrl.gone()
                            }
                            readMenu.upSeekBarText()
                            // Previous is disabled on the first chapter and next on the last; for
                            // example, with 10 chapters, index 9 disables next.
                            tvPre.isEnabled = ReadBook.durChapterIndex != 0
                            tvNext.isEnabled = ReadBook.durChapterIndex != ReadBook.chapterSize - 1
                        } ?: run {
                            tvChapterName.gone()
                            tvChapterUrl.gone()
                        }
                    }
                }

                5 -> {
                    updatePageView()
                    binding.readMenu.run { upSeekBarText() }
                }

                else -> {
                    keepScreenOn(false)
                }
            }
        }
    }
}
