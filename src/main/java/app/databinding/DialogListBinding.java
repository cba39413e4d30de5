// A list dialog's views: root, and container, the group its rows are added to.
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import binding.ViewHolder;

public final class DialogListBinding implements ViewHolder {
    public final View root;
    public final ViewGroup container;

    public DialogListBinding(View root, ViewGroup container) {
        this.root = root;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
