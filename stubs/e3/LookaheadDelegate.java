// Stand-in for Compose's LookaheadPassDelegate under the renamed name e3.LookaheadDelegate: a child's place in the lookahead
// pass (previous and current place order, how its parent uses it, dirty/committed info, placement and offset).
package e3;

public class LookaheadDelegate {
    public Owner owner;
    public LayoutNode layoutNode;
    public int previous = Integer.MAX_VALUE;
    public int current = Integer.MAX_VALUE;
    public UsageState state = UsageState.NotUsed;
    public final HttpLogEntry lookaheadInfo = new HttpLogEntry();
    public Object placement;
    public long offset;
    public boolean remeasureRequested;

    public LayoutNode getLayoutNode() {
        return layoutNode;
    }

    public void requestRemeasure(boolean force) {
        remeasureRequested = true;
    }
}
