// Stand-in for CameraX's ImageReaderProxy under the renamed name capture.FrameReader: a source of frames with a
// surface that producers draw into.
package capture;

import android.view.Surface;

import java.util.concurrent.Executor;

import app.delegate.SizedFrame;

public interface FrameReader {
    SizedFrame acquireLatestFrame();

    SizedFrame acquireNextFrame();

    void close();

    int getHeight();

    int getWidth();

    int getFormat();

    int getMaxFrames();

    Surface getSurface();

    void setListener(FrameListener listener, Executor executor);

    void clearListener();
}
