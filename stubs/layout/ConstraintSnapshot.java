// Stand-in for ConstraintLayout's ConstraintSet under the renamed name layout.ConstraintSnapshot: copyFrom (clone) records each child's id, size, visibility and alpha; applyTo puts them back.
package layout;

import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConstraintSnapshot {
    /** One child's recorded values. */
    public static final class Constraint {
        public final int width;
        public final int height;
        public final int visibility;
        public final float alpha;

        Constraint(View view) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            this.width = params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT;
            this.height = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            this.visibility = view.getVisibility();
            this.alpha = view.getAlpha();
        }
    }

    public final Map<Integer, Constraint> constraints = new LinkedHashMap<>();

    /** clone: records every child of layout, which must all have ids. */
    public void copyFrom(ViewGroup layout) {
        constraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            int id = child.getId();
            if (id == View.NO_ID) {
                throw new RuntimeException("All children of ConstraintLayout must have ids to use ConstraintSet");
            }
            constraints.put(id, new Constraint(child));
        }
    }

    /** applyTo: gives each recorded child of layout its recorded values. */
    public void applyTo(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            Constraint constraint = constraints.get(child.getId());
            if (constraint == null) {
                continue;
            }
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params != null) {
                params.width = constraint.width;
                params.height = constraint.height;
                child.setLayoutParams(params);
            }
            child.setVisibility(constraint.visibility);
            child.setAlpha(constraint.alpha);
        }
    }
}
