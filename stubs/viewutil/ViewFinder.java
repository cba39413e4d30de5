// Stand-in for androidx.viewbinding's ViewBindings.findChildViewById under its renamed name viewutil.ViewFinder
// (find and findChildViewById are the same lookup); hands on to views.ViewFinder, the same class under its
// other renamed name.
package viewutil;

import android.view.View;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static View find(int id, View root) {
        return views.ViewFinder.findChildViewById(id, root);
    }

    public static View findChildViewById(int id, View root) {
        return views.ViewFinder.findChildViewById(id, root);
    }
}
