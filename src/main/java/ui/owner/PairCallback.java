/*
 * Single-method callback that receives two TrackedNode arguments in one call.
 */
package ui.owner;

public interface PairCallback {
    void onPair(TrackedNode x, TrackedNode y);
}
