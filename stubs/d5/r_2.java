// Stand-in for a lifecycle observer lambda under its renamed name d5.r_2 (kind with two captured values). Kind 1: when the activity (b) is created, its back dispatcher (a) is tied to it.
package d5;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class r_2 implements LifecycleEventObserver {
    public final int kind;
    public final Object a;
    public final Object b;

    public r_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (kind == 1 && event == Lifecycle.Event.ON_CREATE) {
            ((f.w_2) a).activity = (Activity) b;
        }
    }
}
