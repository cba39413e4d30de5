// Stand-in for material's TextInputLayout password-toggle end icon under the renamed name endicons.ToggleIconDelegate: updateIconState
// shows the icon as checked or not.
package endicons;

import android.widget.ImageView;

public class ToggleIconDelegate {
    public ImageView icon;
    public boolean checked;

    public void updateIconState(boolean checked) {
        this.checked = checked;
        if (icon != null) {
            icon.setActivated(checked);
            icon.refreshDrawableState();
        }
    }
}
