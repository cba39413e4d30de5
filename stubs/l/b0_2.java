// Stand-in for appcompat's AppCompatDelegateImpl under its renamed name l.b0_2, with only the action-mode state its callers touch: w the action-mode popup, x the runnable that shows it, v the action-mode view, y its fade animation, u the running mode, n the host callback, X the sub-decor, l_4 the window; J re-evaluates whether back presses must go to the mode.
package l;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatCallback;

public class b0_2 {
    public PopupWindow w;
    public Runnable x;
    public View v;
    public d5.j1_2 y;
    public o.b_2 u;
    public AppCompatCallback n;
    public ViewGroup X;
    public Window l_4;
    /** Whether a back press currently belongs to the action mode (set by J). */
    public boolean backGoesToMode;

    /** updateBackInvokedCallbackState: back presses go to the action mode while one runs. */
    public void J() {
        backGoesToMode = u != null;
    }
}
