package recorder;

import android.graphics.Canvas;
import android.graphics.Picture;

/**
 * A CanvasRecorder over a platform Picture. dirty is set by invalidate and cleared when a
 * recording ends; a recycled recorder records anew on its next use.
 */
public class BaseCanvasRecorder implements CanvasRecorder {
    public boolean dirty = true;
    private Picture picture;

    @Override
    public int getWidth() {
        return picture == null ? 0 : picture.getWidth();
    }

    @Override
    public int getHeight() {
        return picture == null ? 0 : picture.getHeight();
    }

    @Override
    public boolean needsRecording() {
        return dirty || picture == null;
    }

    @Override
    public void invalidate() {
        dirty = true;
    }

    @Override
    public Canvas beginRecording(int width, int height) {
        if (picture == null) {
            picture = new Picture();
        }
        return picture.beginRecording(width, height);
    }

    @Override
    public void endRecording() {
        picture.endRecording();
        dirty = false;
    }

    @Override
    public void draw(Canvas canvas) {
        if (picture != null) {
            canvas.drawPicture(picture);
        }
    }

    @Override
    public void recycle() {
        picture = null;
        dirty = true;
    }
}
