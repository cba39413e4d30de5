// The manga reader's menu: a title bar and a bottom bar over the pages; a tap on the centre area hides it, and
// it is shown and hidden with a short fade.
package io.legado.app.ui.book.read;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import app.reader.MangaMenuClickListener;
import app.reader.MenuAnimationListener;
import app.ui.binding.MangaMenuBinding;
import io.legado.app.ui.book.manga.ReadMangaActivity;

public class MangaMenu extends FrameLayout {
    public final MangaMenuBinding binding;
    /** True while the hide animation runs. */
    public boolean animating;
    /** Whether the menu may be shown (off once it has been hidden). */
    private boolean canShowMenu;

    public MangaMenu(Context context) {
        this(context, null);
    }

    public MangaMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MangaMenuBinding.inflate(LayoutInflater.from(context), this);
        binding.clickArea.setOnClickListener(new MangaMenuClickListener(this, 0));
    }

    public void setCanShowMenu(boolean canShowMenu) {
        this.canShowMenu = canShowMenu;
    }

    public boolean getCanShowMenu() {
        return canShowMenu;
    }

    /** The activity the menu is shown in. */
    public static Activity getActivity(MangaMenu menu) {
        Context context = menu.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("MangaMenu is not shown in an activity");
    }

    /** Shows the menu and its bars; the centre area then hides it again. */
    public static void show(MangaMenu menu) {
        menu.setCanShowMenu(true);
        menu.setVisibility(VISIBLE);
        menu.binding.titleBar.setVisibility(VISIBLE);
        menu.binding.bottomBar.setVisibility(VISIBLE);
        menu.binding.clickArea.setOnClickListener(new MangaMenuClickListener(menu, 0));
        Activity activity = getActivity(menu);
        if (activity instanceof ReadMangaActivity) ((ReadMangaActivity) activity).onMenuVisibilityChanged(true);
    }

    /** Hides the menu with its fade; the animation listener hides the bars at the end. */
    public static void hide(MangaMenu menu) {
        if (menu.getVisibility() != VISIBLE || menu.animating) return;
        Animation out = new AlphaAnimation(1f, 0f);
        out.setDuration(200);
        out.setAnimationListener(new MenuAnimationListener(menu, 0));
        menu.startAnimation(out);
    }

    /** Hides the menu when it is shown, otherwise shows it. */
    public static void toggle(MangaMenu menu) {
        if (menu.getVisibility() == VISIBLE) hide(menu);
        else show(menu);
    }
}
