// Stand-in for CameraX's AndroidImageReaderProxy under the renamed name readers.PlatformFrameReader: hands on to a
// platform android.media.ImageReader; frames come out as Frame wrappers of its images.
package readers;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.concurrent.Executor;

import app.delegate.Frame;
import capture.FrameListener;
import capture.FrameReader;
import imaging.FrameInfo;

public class PlatformFrameReader {
    private final ImageReader reader;

    public PlatformFrameReader(ImageReader reader) {
        this.reader = reader;
    }

    private static Frame wrap(Image image) {
        if (image == null) return null;
        return new Frame() {
            public int getWidth() { return image.getWidth(); }
            public int getHeight() { return image.getHeight(); }
            public FrameInfo getInfo() { return image::getTimestamp; }
            public void close() { image.close(); }
        };
    }

    public Frame acquireLatestFrame() {
        return wrap(reader.acquireLatestImage());
    }

    public Frame acquireNextFrame() {
        return wrap(reader.acquireNextImage());
    }

    public void close() {
        reader.close();
    }

    public int getHeight() {
        return reader.getHeight();
    }

    public int getWidth() {
        return reader.getWidth();
    }

    public int getFormat() {
        return reader.getImageFormat();
    }

    public int getMaxFrames() {
        return reader.getMaxImages();
    }

    public Surface getSurface() {
        return reader.getSurface();
    }

    /** The listener is called on the executor (directly when null) with the given reader. */
    public void setListener(FrameListener listener, Executor executor) {
        // The listener is handed the relay's reader, or null for any other listener, whereas
        // CameraX passes the proxy itself. A null executor runs the call directly on the
        // main-thread handler instead of failing.
        FrameReader owner = listener instanceof relay.ListenerRelay ? ((relay.ListenerRelay) listener).reader : null;
        reader.setOnImageAvailableListener(r -> {
            Runnable call = () -> listener.onFrameAvailable(owner);
            if (executor != null) executor.execute(call); else call.run();
        }, new Handler(Looper.getMainLooper()));
    }

    public void clearListener() {
        reader.setOnImageAvailableListener(null, null);
    }
}
