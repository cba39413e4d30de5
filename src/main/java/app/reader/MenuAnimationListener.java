/*
 * Reacts to the start and end of a reader menu's closing animation for two kinds of menu, chosen
 * by the variant given: 0 means the frame layout is a MangaMenu, and any other value means a
 * ReadMenu. When the animation starts, the menu's animating flag is set and the click listener on
 * its tap area is removed, so taps do nothing while it runs. When it ends, the menu and its two
 * bars go to BookFileOps.hide, animating is cleared, setCanShowMenu is turned off and the owning
 * activity is told. Each branch casts the layout without checking, so it must match the variant.
 */
package app.reader;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import app.ui.binding.MangaMenuBinding;
import app.ui.binding.ReadMenuBinding;

import app.parse.BookFileOps;
import kotlin.jvm.functions.Function0;

import io.legado.app.ui.book.manga.ReadMangaActivity;
import io.legado.app.ui.book.read.MangaMenu;
import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.ui.book.read.ReadMenu;
import io.legado.app.ui.widget.TitleBar;

public final class MenuAnimationListener implements Animation.AnimationListener {
    /**
     * Selects the branch in every callback: 0 for the manga menu, every other value for the read
     * menu.
     */
    public final int variant;
    /**
     * The animated menu, cast to MangaMenu or ReadMenu according to variant.
     */
    public final FrameLayout menuView;

    public MenuAnimationListener(FrameLayout frameLayout, int variant) {
        this.variant = variant;
        this.menuView = frameLayout;
    }

    // Variant 0 drives the manga menu, any other value the read menu.
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int variant = this.variant;
        FrameLayout frameLayout = this.menuView;
        switch (variant) {
            case 0:
                BookFileOps.hide((MangaMenu) frameLayout);
                // The title bar and bottom bar are reached through the menu's view binding and
                // passed to the same hide helper as the menu itself.
                MangaMenuBinding mangaMenuBinding = ((MangaMenu) frameLayout).binding;
                BookFileOps.hide((TitleBar) mangaMenuBinding.titleBar);
                BookFileOps.hide(mangaMenuBinding.bottomBar);
                ((MangaMenu) frameLayout).animating = false;
                ((MangaMenu) frameLayout).setCanShowMenu(false);
                ((ReadMangaActivity) MangaMenu.getActivity((MangaMenu) frameLayout)).onMenuVisibilityChanged(false);
                break;
            default:
                BookFileOps.hide((ReadMenu) frameLayout);
                ReadMenuBinding readMenuBinding = ((ReadMenu) frameLayout).binding;
                BookFileOps.hide(readMenuBinding.topBar);
                BookFileOps.hide(readMenuBinding.bottomBar);
                ((ReadMenu) frameLayout).setCanShowMenu(false);
                ((ReadMenu) frameLayout).animating = false;
                // Only the read menu has an optional hideCallback; a null callback is skipped, and
                // onMenuHidden on the activity is called after it either way.
                Function0 hideCallback = ((ReadMenu) frameLayout).hideCallback;
                if (hideCallback != null) {
                    hideCallback.invoke();
                }
                ((ReadBookActivity) ReadMenu.getActivity((ReadMenu) frameLayout)).onMenuHidden();
                break;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        switch (this.variant) {
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        int variant = this.variant;
        FrameLayout frameLayout = this.menuView;
        // Both branches mark the menu as animating and drop the listener on its tap area,
        // clickArea for manga and menuCenter for the read menu; nothing in this listener restores
        // it.
        switch (variant) {
            case 0:
                ((MangaMenu) frameLayout).animating = true;
                ((MangaMenu) frameLayout).binding.clickArea.setOnClickListener(null);
                break;
            default:
                ((ReadMenu) frameLayout).animating = true;
                ((ReadMenu) frameLayout).binding.menuCenter.setOnClickListener(null);
                break;
        }
    }
}
