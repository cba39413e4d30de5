// Stand-in for the library base class that R8 merged under app.nostr.sync.PointerUtils (unidentified; PackedFloatPair
// extends it). The built tree reads none of its members, so it holds none.
package app.nostr.sync;

public class PointerUtils {
}
