// Stand-in for androidx.core's KeyEventDispatcher.Component under the renamed name keydispatch.KeyEventDispatcher.
package keydispatch;

import android.view.KeyEvent;

public interface KeyEventDispatcher {
    boolean superDispatchKeyEvent(KeyEvent event);
}
