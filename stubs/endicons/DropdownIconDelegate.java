// Stand-in for material's TextInputLayout dropdown-menu end icon under the renamed name endicons.DropdownIconDelegate: autoCompleteView
// the field whose popup it follows, popupShowing the last seen popup state; updateIconState turns the arrow up or down.
package endicons;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

public class DropdownIconDelegate {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;
    public ImageView icon;

    public void updateIconState(boolean showing) {
        if (icon != null) {
            icon.setRotation(showing ? 180f : 0f);
        }
    }
}
