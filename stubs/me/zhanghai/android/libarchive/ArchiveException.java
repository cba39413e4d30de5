// Stand-in for libarchive-android's ArchiveException (the native library is not served): an archive error with
// libarchive's error code. Unchecked here, as the Kotlin callers (which declare none) treat it.
package me.zhanghai.android.libarchive;

public class ArchiveException extends RuntimeException {
    private final int code;

    public ArchiveException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ArchiveException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
