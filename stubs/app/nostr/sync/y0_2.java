// Stand-in for Compose foundation's scrolling logic under its renamed name app.nostr.sync.y0_2: l scrolls by the
// distance in the scope and gives what was consumed.
package app.nostr.sync;

public interface y0_2 {
    float l(o1_2 scope, float distance);
}
