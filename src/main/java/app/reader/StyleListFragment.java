// A list of highlight styles to pick from; the style last picked is kept.
package app.reader;

import androidx.fragment.app.Fragment;

import io.legado.app.help.HighlightStyle;

public class StyleListFragment extends Fragment {
    private HighlightStyle selectedStyle;

    public HighlightStyle getSelectedStyle() {
        return selectedStyle;
    }

    public void onStyleSelected(HighlightStyle style) {
        selectedStyle = style;
    }
}
