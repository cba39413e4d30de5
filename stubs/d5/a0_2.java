// Stand-in for androidx.core's OnApplyWindowInsetsListener under its renamed name d5.a0_2 (f onApplyWindowInsets).
package d5;

import android.view.View;

public interface a0_2 {
    k2_2 f(View view, k2_2 insets);
}
