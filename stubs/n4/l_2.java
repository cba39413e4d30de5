// Stand-in for ConstraintLayout's ConstraintSet under its renamed name n4.l_2: the visibility it sets per view id; b applies them to a layout.
package n4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class l_2 {
    public final SparseIntArray visibility = new SparseIntArray();

    public void b(ConstraintLayout layout) {
        for (int i = 0; i < visibility.size(); i++) {
            View view = layout.findViewById(visibility.keyAt(i));
            if (view != null) view.setVisibility(visibility.valueAt(i));
        }
    }
}
