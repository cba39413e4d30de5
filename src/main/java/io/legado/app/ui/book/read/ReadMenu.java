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
}
