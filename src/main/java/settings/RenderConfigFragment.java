package settings;

import androidx.fragment.app.Fragment;

import eventbus.EventBus;

/**
 * The rendering settings page (font scale among them). A changed font scale takes effect as the
 * screens are recreated, so refresh posts RECREATE.
 */
public class RenderConfigFragment extends Fragment {
    public static void refresh() {
        EventBus.get("RECREATE").post("");
    }
}
