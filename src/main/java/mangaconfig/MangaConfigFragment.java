// The manga reader's config sheet: currentValue the option picked last.
package mangaconfig;

import androidx.fragment.app.Fragment;

public class MangaConfigFragment extends Fragment {
    public int currentValue;
}
