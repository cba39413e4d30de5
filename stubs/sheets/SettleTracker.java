// Stand-in for material's SideSheetBehavior.StateSettlingTracker under the renamed name sheets.SettleTracker: behavior the sheet's
// behaviour, targetState the state being settled to, posted whether the settle step is queued; settleTo queues settleTask on
// the sheet view's next animation frame.
package sheets;

import android.view.View;

public class SettleTracker {
    public Object behavior;
    public int targetState;
    public boolean posted;
    public View view;
    public Runnable settleTask;

    public void settleTo(int state) {
        targetState = state;
        if (!posted && view != null && settleTask != null) {
            view.postOnAnimation(settleTask);
            posted = true;
        }
    }
}
