// Stand-in for the settings theme screen under the renamed name screens.ThemeFragment: a fragment (its context is read).
package screens;

import androidx.fragment.app.Fragment;

public class ThemeFragment extends Fragment {
}
