package app.keyconfig;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The code editor's assist-key popup. Picking an entry of its menu reports the entry's key to the
 * listener; the "keyConfig" entry opens the key configuration instead.
 */
public class KeyMenuPopup extends PopupWindow {

    /** Told of each key picked from the popup's menu. */
    public interface Listener {
        void onKeyChanged(String key);
    }

    public final Listener listener;

    public KeyMenuPopup(View contentView, Listener listener) {
        super(contentView);
        this.listener = listener;
    }
}
