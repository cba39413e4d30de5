// Stand-in for CameraX's SettableImageProxy under the name app.delegate.SizedFrame: a frame seen with its own size
// and info; closing closes the wrapped frame.
package app.delegate;

import android.util.Size;

import imaging.FrameInfo;
import metadata.FrameInfoHolder;

public class SizedFrame implements Frame {
    public final Frame frame;
    public final Size size;
    public final FrameInfoHolder infoHolder;

    public SizedFrame(Frame frame, Size size, FrameInfoHolder infoHolder) {
        this.frame = frame;
        this.size = size;
        this.infoHolder = infoHolder;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public FrameInfo getInfo() {
        return infoHolder.info;
    }

    @Override
    public void close() {
        frame.close();
    }
}
