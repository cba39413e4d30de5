package recorder;

import android.graphics.Canvas;

/**
 * Records drawing once and replays it until invalidated: callers check needsRecording, draw into
 * the canvas that beginRecording returns, close it with endRecording, and replay with draw.
 */
public interface CanvasRecorder {
    int getWidth();

    int getHeight();

    /** True when nothing is recorded yet, or the recording was invalidated. */
    boolean needsRecording();

    /** Marks the recording stale, so the next needsRecording answers true. */
    void invalidate();

    Canvas beginRecording(int width, int height);

    void endRecording();

    /** Replays the last recording onto the canvas. */
    void draw(Canvas canvas);

    /** Drops the recording. */
    void recycle();
}
