// Stand-in for androidx.core's OnApplyWindowInsetsListener under the renamed name views.InsetsListener.
package views;

import android.view.View;

public interface InsetsListener {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}
