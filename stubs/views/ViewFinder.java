// Stand-in for androidx.viewbinding's ViewBindings.findChildViewById under its renamed name views.ViewFinder (find, findView, findChildById and findChildViewById are the same lookup): the view with the id in the root's tree, or null.
package views;

import android.view.View;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(int id, View root) {
        return root.findViewById(id);
    }

    public static View findChildById(int id, View root) {
        return root.findViewById(id);
    }

    public static View findChildView(int id, View root) {
        return root.findViewById(id);
    }

    public static View findView(int id, View root) {
        return root.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(int id, View root) {
        return (T) root.findViewById(id);
    }
}
