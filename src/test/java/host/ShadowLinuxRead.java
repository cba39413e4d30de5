// Stand-in for what Robolectric lacks: libcore's native read(2) behind android.system.Os.read, which its Linux
// shadow leaves returning 0 bytes. It reads the descriptor through the JVM, so the app's libarchive read
// callback (app/dispatch/ActionDispatcher onRead, Os.read) gets the file's bytes. Registered in robolectric.properties.
package host;

import android.system.ErrnoException;
import android.system.OsConstants;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

@Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
public class ShadowLinuxRead extends ShadowLinux {
    /** read(2): fills byteCount bytes at offset of a byte[] or direct buffer; 0 at end of file. */
    @Implementation
    protected int readBytes(FileDescriptor fd, Object buffer, int offset, int byteCount) throws ErrnoException {
        ByteBuffer target = buffer instanceof byte[] ? ByteBuffer.wrap((byte[]) buffer) : ((ByteBuffer) buffer).duplicate();
        target.limit(offset + byteCount).position(offset);
        try {
            return Math.max(new FileInputStream(fd).getChannel().read(target), 0);
        } catch (IOException e) {
            throw new ErrnoException("read", OsConstants.EIO);
        }
    }
}
