/*
 * Reacts to the search menu's show animation (mode 0) and hide animation. Showing refreshes the
 * system UI at start and end, shows the up and down search buttons only when there are results,
 * and sets a bottom-menu click handler once the animation ends. Hiding sets the animating flag and
 * clears that handler for the duration. At the end it hides the top and bottom menus, sets another
 * handler, runs onHidden if it is set and refreshes the system UI.
 */
package app.reader;

import android.view.animation.Animation;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.binding.SearchMenuBinding;

import kotlin.jvm.functions.Function0;
import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.ui.book.read.SearchMenu;
import app.parse.BookFileOps;

/**
 * 搜索菜单动画监听：mode 为 0 时是显示动画，否则是隐藏动画。
 */
public final class SearchMenuAnimationListener implements Animation.AnimationListener {

    public final int mode;
    public final SearchMenu menu;

    public SearchMenuAnimationListener(SearchMenu menu, int mode) {
        this.mode = mode;
        this.menu = menu;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.mode) {
            case 0: {
                ((ReadBookActivity) SearchMenu.getCallBack(this.menu)).updateSystemUi();
                SearchMenuBinding binding = this.menu.binding;
                BookFileOps.setVisible((FloatingActionButton) binding.searchUp, SearchMenu.hasResult(this.menu));
                BookFileOps.setVisible((FloatingActionButton) binding.searchDown, SearchMenu.hasResult(this.menu));
                return;
            }
            default:
                this.menu.animating = true;
                // Removing the listener ignores taps on the bottom menu while it animates out.
                this.menu.binding.bottomMenu.setOnClickListener(null);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                this.menu.binding.bottomMenu.setOnClickListener(new SearchMenuClick(this.menu, 7));
                ((ReadBookActivity) SearchMenu.getCallBack(this.menu)).updateSystemUi();
                return;
            default: {
                this.menu.animating = false;
                SearchMenu searchMenu = this.menu;
                SearchMenuBinding binding = searchMenu.binding;
                BookFileOps.hide(binding.topMenu);
                BookFileOps.hide(binding.bottomMenu);
                // Codes 7 and 8 pick different SearchMenuClick handlers for the shown and hidden
                // states.
                binding.bottomMenu.setOnClickListener(new SearchMenuClick(searchMenu, 8));
                // onHidden is optional; when it is null, nothing extra runs.
                Object obj = searchMenu.onHidden;
                if (obj != null) {
                    ((Function0) obj).invoke();
                }
                ((ReadBookActivity) SearchMenu.getCallBack(searchMenu)).updateSystemUi();
                return;
            }
        }
    }
}
