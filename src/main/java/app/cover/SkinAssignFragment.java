package app.cover;

import androidx.fragment.app.Fragment;

/**
 * The theme screen's background settings (day and night background images). Only the part its
 * callers use so far: after a background image changes, the screen is drawn again with it.
 */
public class SkinAssignFragment extends Fragment {

    /**
     * Applies a changed background: the host activity is recreated so its window picks up the
     * stored image. isNight tells which slot (day or night) changed; both are re-read on recreate.
     */
    public void updateBackground(boolean isNight) {
        requireActivity().recreate();
    }
}
