/*
 * Keeps a LinearLayout root, a nested ShelfHeaderBinding, a TitleBar and a ViewPager2 in final
 * fields set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.ui.binding.ShelfHeaderBinding;
import io.legado.app.ui.widget.TitleBar;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class BookshelfBinding2 implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Typed as ShelfHeaderBinding rather than as a widget, so views inside it are reached through
     * that type's own members.
     */
    public final ShelfHeaderBinding shelfHeaderBinding;
    public final TitleBar titleBar;
    public final ViewPager2 vpBookshelf;

    public BookshelfBinding2(LinearLayout rootView, ShelfHeaderBinding shelfHeaderBinding, TitleBar titleBar, ViewPager2 vpBookshelf) {
        this.rootView = rootView;
        this.shelfHeaderBinding = shelfHeaderBinding;
        this.titleBar = titleBar;
        this.vpBookshelf = vpBookshelf;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
