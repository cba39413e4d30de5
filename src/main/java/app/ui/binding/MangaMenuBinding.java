// Views of view_manga_menu (the manga reader's menu): the title bar, the bottom bar and the centre click area.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.moread.reader.R;

import io.legado.app.ui.widget.TitleBar;

public final class MangaMenuBinding {
    public final ViewGroup root;
    public final TitleBar titleBar;
    public final LinearLayout bottomBar;
    public final View clickArea;

    private MangaMenuBinding(ViewGroup root) {
        this.root = root;
        this.titleBar = root.findViewById(R.id.title_bar);
        this.bottomBar = root.findViewById(R.id.bottom_bar);
        this.clickArea = root.findViewById(R.id.click_area);
    }

    /** Inflates the menu's views into parent (the layout is a merge). */
    public static MangaMenuBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.view_manga_menu, parent);
        return new MangaMenuBinding(parent);
    }
}
