// Stand-in for CameraX's ImageProxy under the name app.delegate.Frame: a frame's size, info, and close.
package app.delegate;

import imaging.FrameInfo;

public interface Frame extends AutoCloseable {
    int getWidth();

    int getHeight();

    FrameInfo getInfo();

    @Override
    void close();
}
