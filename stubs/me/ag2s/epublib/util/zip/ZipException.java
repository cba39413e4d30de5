// Stand-in for epublib's zip exception (me.ag2s.epublib is not served here): a malformed zip.
package me.ag2s.epublib.util.zip;

public class ZipException extends java.util.zip.ZipException {
    public ZipException(String message) {
        super(message);
    }
}
