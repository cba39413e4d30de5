// Stand-in for Compose foundation's ScrollScope under its renamed name app.nostr.sync.n1_2: a scrolls by the
// distance and gives what it consumed.
package app.nostr.sync;

public interface n1_2 {
    float a(float distance);
}
