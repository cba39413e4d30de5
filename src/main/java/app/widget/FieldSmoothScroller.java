// The smooth scroller of the field list that FieldNavBar drives: it brings the chosen field's row to
// the top of the list.
package app.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class FieldSmoothScroller extends LinearSmoothScroller {
    public FieldSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
