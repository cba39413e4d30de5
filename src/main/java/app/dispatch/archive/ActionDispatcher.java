// Cases 28 and 29 of the merged app/dispatch/ActionDispatcher, which stays in pending/ (its other cases need Rhino,
// Media3, CameraX and screens that are not built): libarchive's skip callback over a ByteArrayInputStream (28) and
// its read callback over a file descriptor (29). io/ArchiveExtractor imports this until the merged class builds.
// Case 29 reads with a FileInputStream where the merged class calls Os.read, which the JVM host doesn't run.
package app.dispatch.archive;

import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import me.zhanghai.android.libarchive.Archive;
import me.zhanghai.android.libarchive.ArchiveException;

public final class ActionDispatcher implements Archive.SkipCallback<Object>, Archive.ReadCallback<Object> {
    public final Object target;
    public final int type;

    public ActionDispatcher(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public ByteBuffer onRead(long archive, Object fd) {
        ByteBuffer byteBuffer = (ByteBuffer) target;
        byteBuffer.clear();
        try {
            new FileInputStream((FileDescriptor) fd).getChannel().read(byteBuffer);
        } catch (IOException e) {
            throw new ArchiveException(-30, "Os.read", e);
        }
        byteBuffer.flip();
        return byteBuffer;
    }

    @Override
    public long onSkip(long archive, Object clientData, long request) {
        return ((ByteArrayInputStream) target).skip(request);
    }
}
