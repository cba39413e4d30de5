// Stand-in for Media3's ExoPlaybackException (Media3 is served only as AARs): a playback failure.
package androidx.media3.exoplayer;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
