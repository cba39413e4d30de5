// Stand-in for a CameraX closeable frame handle under the name app.delegate.FrameHandle.
package app.delegate;

public interface FrameHandle extends AutoCloseable {
    @Override
    void close();
}
