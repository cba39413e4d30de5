// Stand-in for androidx.fragment's FragmentTransition.setViewVisibility under the renamed name
// app.fragments.ViewVisibility: sets each view of the list to the visibility.
package app.fragments;

import android.view.View;

import java.util.ArrayList;

public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void apply(int visibility, ArrayList<View> views) {
        if (views == null) return;
        for (int i = views.size() - 1; i >= 0; i--) {
            views.get(i).setVisibility(visibility);
        }
    }
}
