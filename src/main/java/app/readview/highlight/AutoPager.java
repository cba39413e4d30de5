/*
 * Drives automatic reading of a ReadView in one of two modes. In page-turn mode a timer re-posts
 * this Runnable after the configured number of seconds, and each run fills the next page.
 * Otherwise reading is frame driven: computeOffset turns elapsed time into whole-pixel steps, and
 * onDraw either scrolls the current page's text by that step or reveals a recorded image of the
 * next page down to scrollOffset. stop clears every flag, restores text selection from preferences
 * and releases the recorded page.
 */
package app.readview.highlight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import direction.PageDirection;

import initializers.IndexedInitializer;

import io.legado.app.help.config.ReadBookConfig;
import io.legado.app.ui.book.read.page.PageView;
import io.legado.app.ui.book.read.page.ReadView;

import recorder.CanvasRecorder;
import recorder.CanvasRecorderFactory;

import utils.ContextUtils;

public final class AutoPager implements Runnable {
    public int scrollOffset;
    public boolean isRunning;
    public boolean isPaused;
    public boolean pageTurnMode;
    public double pendingOffset;
    public int lastStep;
    public long lastFrameTime;
    public final ReadView readView;
    public CanvasRecorder canvasRecorder;
    public final kotlin.Lazy linePaint;

    public AutoPager(ReadView readView) {
        this.readView = readView;
        canvasRecorder = CanvasRecorderFactory.create(false);
        linePaint = kotlin.LazyKt.lazy(new IndexedInitializer(28));
    }

    // Advances the auto-read position by the time elapsed since the last frame.
    public final void computeOffset() {
        // Fractional pixels carry over in pendingOffset. With speed 10 a full height takes 10000
        // ms; for height 2000 and 16 ms elapsed, offset = 2000 / 10000 * 16 + 0 = 3.2, so step 3
        // is taken and 0.2 is kept. Below one pixel nothing moves and the fraction waits for the
        // next frame.
        if (isRunning && !isPaused && !pageTurnMode) {
            long now = SystemClock.uptimeMillis();
            long elapsed = now - lastFrameTime;
            lastFrameTime = now;
            double duration = ReadBookConfig.INSTANCE.getAutoReadSpeed() * 1000.0;
            int height = readView.getHeight();
            double offset = height / duration * elapsed + pendingOffset;
            pendingOffset = offset;
            if (!(offset < 1.0)) {
                int step = (int) offset;
                lastStep = step;
                pendingOffset = offset - step;
                // In scroll mode only lastStep is set, for onDraw to scroll by. Otherwise the
                // reveal edge grows, and on reaching the view height the next page is filled and
                // the offsets restart, or reading stops when no next page can be filled.
                if (!readView.isScroll && (scrollOffset += step) >= height) {
                    if (!readView.fillPage(PageDirection.NEXT)) {
                        stop();
                        return;
                    }
                    reset();
                }
            }
        }
    }

    public final void onDraw(Canvas canvas) {
        if (isRunning && !pageTurnMode) {
            if (readView.isScroll) {
                if (!isPaused) {
                    PageView curPage = readView.getCurPage();
                    // The text is scrolled by minus the pending step, then the step is cleared so
                    // that another redraw does not scroll it twice.
                    int step = -lastStep;
                    curPage.binding.contentTextView.scroll(step);
                    lastStep = 0;
                    return;
                }
            } else {
                int bottom = scrollOffset;
                int width = readView.getWidth();
                CanvasRecorder recorder = canvasRecorder;
                View nextPage = readView.getNextPage();
                // The next page is drawn into the recorder only when the recorder asks for it;
                // after reset invalidates the recording, the following frame captures the new next
                // page.
                if (recorder.needsRecording()) {
                    Canvas recordingCanvas = recorder.beginRecording(nextPage.getWidth(), nextPage.getHeight());
                    try {
                        int save = recordingCanvas.save();
                        try {
                            nextPage.draw(recordingCanvas);
                        } finally {
                            recordingCanvas.restoreToCount(save);
                        }
                    } finally {
                        recorder.endRecording();
                    }
                }
                // Reveal the next page down to the current offset
                int save = canvas.save();
                canvas.clipRect(0, 0, width, bottom);
                try {
                    canvasRecorder.draw(canvas);
                } finally {
                    canvas.restoreToCount(save);
                }
                float lineY = bottom;
                canvas.drawRect(0.0F, lineY - 1.0F, width, lineY, (Paint) linePaint.getValue());
                if (!isPaused) {
                    // Posting another invalidate keeps the reveal animating; while paused none is
                    // posted, so frames stop until resume invalidates again.
                    readView.postInvalidate();
                    return;
                }
            }
        }
    }

    public final void reset() {
        // In page-turn mode, resetting means restarting the timer: the pending run is removed
        // before posting, so only one delayed run stays queued.
        if (pageTurnMode) {
            View view = readView;
            view.removeCallbacks(this);
            view.postDelayed(this, ReadBookConfig.INSTANCE.getAutoReadSpeed() * 1000L);
            return;
        }
        scrollOffset = 0;
        pendingOffset = 0.0;
        lastStep = 0;
        canvasRecorder.invalidate();
    }

    public final void resume() {
        if (!isRunning) {
            return;
        }
        isPaused = false;
        boolean turnPages = pageTurnMode;
        View view = readView;
        if (turnPages) {
            view.postDelayed(this, ReadBookConfig.INSTANCE.getAutoReadSpeed() * 1000L);
            return;
        }
        // Restarting the frame clock keeps the paused interval from counting as elapsed time in
        // the next computeOffset.
        lastFrameTime = SystemClock.uptimeMillis();
        view.invalidate();
    }

    public final void stop() {
        if (!isRunning) {
            return;
        }
        isRunning = false;
        isPaused = false;
        // pageTurnMode is cleared before reset runs, so reset clears the offsets and the recording
        // instead of posting another timed run.
        pageTurnMode = false;
        ReadView view = readView;
        view.removeCallbacks(this);
        PageView curPage = view.getCurPage();
        boolean selectText = ContextUtils.getPrefBoolean(d5.l_2.d(), "selectText", true);
        curPage.binding.contentTextView.setSelectAble(selectText);
        view.invalidate();
        reset();
        canvasRecorder.recycle();
    }

    @Override
    public final void run() {
        if (isRunning && !isPaused) {
            PageDirection direction = PageDirection.NEXT;
            ReadView view = readView;
            if (!view.fillPage(direction)) {
                stop();
                return;
            }
            view.postDelayed(this, ReadBookConfig.INSTANCE.getAutoReadSpeed() * 1000L);
        }
    }
}
