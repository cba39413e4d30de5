// View helpers of the app's list screens.
package app.parse;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Sets a list up; hasFixedSize says the list keeps its size when its items change. */
    public static void configure(RecyclerView recyclerView, boolean hasFixedSize) {
        recyclerView.setHasFixedSize(hasFixedSize);
    }
}
