// Stand-in for a renamed Compose stop predicate under app.nostr.sync.v0_2: whether a scroll run stops at the offset.
package app.nostr.sync;

public interface v0_2 {
    Object invoke(float offset);
}
