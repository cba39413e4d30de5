/*
 * Extends PointerUtils with a single mutable long field named end.
 */
package app.nostr.sync;

public final class PackedFloatPair extends PointerUtils {
    public long end;
}
