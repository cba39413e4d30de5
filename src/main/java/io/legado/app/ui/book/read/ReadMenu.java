package io.legado.app.ui.book.read;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The reading screen's menu overlay. Only what ViewBindingLambda's ReadMenu case calls is here
 * so far.
 */
public class ReadMenu extends FrameLayout {
    public ReadMenu(Context context) {
        super(context);
    }

    public ReadMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The activity the menu is shown in. */
    public static Activity getReadActivity(ReadMenu menu) {
        Context context = menu.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("ReadMenu is not shown in an activity");
    }

    /**
     * An item of the menu's overflow popup was picked: "disableSource" turns off the source of the book being read
     * (on a background thread); the popup is then dismissed, whatever the action.
     */
    public static void handleAction(ReadMenu menu, android.widget.PopupWindow popup, String action) {
        if ("disableSource".equals(action)) {
            io.legado.app.data.entities.Book book = app.autotask.BookSession.book;
            if (book != null) {
                String origin = book.getOrigin();
                new Thread(() -> {
                    app.core.BookSourceDao dao = io.legado.app.data.AppDatabaseKt.getAppDb().bookSourceDao();
                    io.legado.app.data.entities.BookSource source = dao.getBookSource(origin);
                    if (source != null) {
                        source.setEnabled(false);
                        dao.insert(source);
                    }
                }, "disableSource").start();
            }
        }
        popup.dismiss();
    }

    /**
     * Closes the menu (runMenuOut in the Kotlin original) and then runs onClosed, if any. mask is
     * the original's default-argument mask; the close here has no animation to choose.
     */
    public static void closeMenu(ReadMenu menu, kotlin.jvm.functions.Function0 onClosed, int mask) {
        menu.setVisibility(GONE);
        if (onClosed != null) {
            onClosed.invoke();
        }
    }
}
