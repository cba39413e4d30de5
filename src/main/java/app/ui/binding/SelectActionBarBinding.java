/*
 * Looks up the select bar's three controls under a given root, once, at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;

import binding.ViewHolder;

/** The views of the select bar (view_select_action_bar): select all, cancel and the overflow button. */
public final class SelectActionBarBinding implements ViewHolder {
    public final View root;
    public final CheckBox selectAllBox;
    public final TextView cancelButton;
    public final AppCompatImageView moreButton;

    /**
     * Each lookup returns null when root has no view with that id. A view of the wrong type at an
     * id throws ClassCastException on assignment.
     */
    public SelectActionBarBinding(View root) {
        this.root = root;
        this.selectAllBox = root.findViewById(com.moread.reader.R.id.cb_selected_all);
        this.cancelButton = root.findViewById(com.moread.reader.R.id.btn_revert_selection);
        this.moreButton = root.findViewById(com.moread.reader.R.id.iv_menu_more);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
