// Stand-in for Media3's DecoderException (Media3 is not served here): a decoder failed.
package androidx.media3.decoder;

public class DecoderException extends Exception {
    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
