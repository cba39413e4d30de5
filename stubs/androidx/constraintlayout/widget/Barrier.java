// Stand-in for androidx.constraintlayout's Barrier (no AAR is served here): a helper view that takes
// no space and draws nothing, as the stand-in ConstraintLayout lays out without constraints.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Barrier extends View {
    public Barrier(Context context) {
        this(context, null);
    }

    public Barrier(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
