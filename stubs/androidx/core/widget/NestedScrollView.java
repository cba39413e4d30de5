// Stand-in for androidx.core's NestedScrollView (androidx.core is served only as an AAR): the platform ScrollView, without nested-scrolling dispatch.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
