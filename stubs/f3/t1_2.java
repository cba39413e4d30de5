// Stand-in for Compose UI's ViewCompositionStrategy detach listener under its renamed name f3.t1_2: runs its dispose action when the view leaves its window.
package f3;

import android.view.View;

public class t1_2 implements View.OnAttachStateChangeListener {
    private final Runnable dispose;

    public t1_2(Runnable dispose) {
        this.dispose = dispose;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        dispose.run();
    }
}
