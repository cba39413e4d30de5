// Stand-in for Kotlin's check/require/error helpers called as checks.Preconditions: each member throws what require (IllegalArgumentException) or check/error (IllegalStateException) throws.
// Made with a kind (2, 3), it is the libarchive skip (2) and seek (3) callbacks over a file descriptor.
package checks;

public final class Preconditions implements me.zhanghai.android.libarchive.Archive.SkipCallback<Object>,
        me.zhanghai.android.libarchive.Archive.SeekCallback<Object> {
    public final int kind;

    private Preconditions() {
        this(0);
    }

    public Preconditions(int kind) {
        this.kind = kind;
    }

    /** Moves fd's position request bytes on; the count moved. */
    @Override
    public long onSkip(long archive, Object fd, long request) {
        return onSeek(archive, fd, request, 1) >= 0 ? request : 0;
    }

    /** Sets fd's position as lseek does (whence 0 from the start, 1 from here, 2 from the end); the new position. */
    @Override
    public long onSeek(long archive, Object fd, long offset, int whence) {
        try {
            java.nio.channels.FileChannel channel = new java.io.FileInputStream((java.io.FileDescriptor) fd).getChannel();
            long base = whence == 0 ? 0 : whence == 1 ? channel.position() : channel.size();
            channel.position(base + offset);
            return base + offset;
        } catch (java.io.IOException e) {
            throw new me.zhanghai.android.libarchive.ArchiveException(-30, "Os.lseek", e);
        }
    }

    /** require(false) { message }. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** check(false) without a message. */
    public static void fail() {
        throw new IllegalStateException();
    }

    /** error(message + value). */
    public static void failWith(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
