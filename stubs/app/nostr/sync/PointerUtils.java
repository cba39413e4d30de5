// Stand-in for the library base class that R8 merged under app.nostr.sync.PointerUtils (unidentified; PackedFloatPair
// extends it); isNearZero, as a drag reads it: a difference below a hundredth of a pixel.
package app.nostr.sync;

public class PointerUtils {
    public static boolean isNearZero(float value) {
        return Math.abs(value) < 0.01f;
    }
}
