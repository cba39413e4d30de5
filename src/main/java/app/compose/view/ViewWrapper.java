/*
 * Holds one View in a final field set at construction.
 */
package app.compose.view;

import android.view.View;

public final class ViewWrapper {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
