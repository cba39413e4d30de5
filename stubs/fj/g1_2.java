// Stand-in for the merged renamed class fj.g1_2, here as a holder whose c field carries a Media3 player component listener,
// and, as a drag's velocity tracker, b and c its x and y trackers.
package fj;

public class g1_2 {
    public Object b;
    public Object c;

    public g1_2() {
    }

    /** A tracker over capacity samples (app/bridge/DispatchHolder kind 21). */
    public g1_2(int capacity) {
    }
}
