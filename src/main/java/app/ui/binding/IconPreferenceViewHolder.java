package app.ui.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import binding.ViewHolder;

/** Typed views of item_icon_preference: the icon and the checkable label of one icon choice. */
public final class IconPreferenceViewHolder implements ViewHolder {
    public final RelativeLayout root;
    public final ImageView iconView;
    public final CheckedTextView checkTextView;

    public IconPreferenceViewHolder(RelativeLayout root, ImageView iconView, CheckedTextView checkTextView) {
        this.root = root;
        this.iconView = iconView;
        this.checkTextView = checkTextView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
