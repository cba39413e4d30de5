// Stand-in for androidx.customview's ViewDragHelper under the renamed name dragging.DragHelper: isSettling moves the captured view
// one step along its settle scroll (continueSettling) and tells whether it is still moving.
package dragging;

import android.view.View;
import android.widget.OverScroller;

public class DragHelper {
    public final OverScroller scroller;
    public View captured;

    public DragHelper(OverScroller scroller) {
        this.scroller = scroller;
    }

    public boolean isSettling() {
        if (captured == null || !scroller.computeScrollOffset()) {
            return false;
        }
        captured.offsetLeftAndRight(scroller.getCurrX() - captured.getLeft());
        captured.offsetTopAndBottom(scroller.getCurrY() - captured.getTop());
        return !scroller.isFinished();
    }
}
