// Stand-in for androidx.core's ViewPropertyAnimatorListener (no AAR is served here).
package d5;

import android.view.View;

public interface ViewAnimatorListener {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);

    void onAnimationCancel(View view);
}
