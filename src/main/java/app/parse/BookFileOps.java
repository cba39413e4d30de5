package app.parse;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * The app's view helpers: show, hide (keeps the view's space), gone (frees it), and the activity
 * a view belongs to.
 */
public final class BookFileOps {
    private BookFileOps() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /** Shows the view (visible). */
    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shown when the condition holds, otherwise gone. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Gone when the condition holds, otherwise shown. */
    public static void setGoneIf(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /**
     * Tints the view's own control parts with the colour: the check mark of a list item, the
     * button of a check box or radio button, the progress and thumb of a bar, the underline of an
     * edit field. Other views keep their colours.
     */
    public static void applyColor(int color, View view) {
        android.content.res.ColorStateList tint = android.content.res.ColorStateList.valueOf(color);
        if (view instanceof android.widget.CheckedTextView) {
            ((android.widget.CheckedTextView) view).setCheckMarkTintList(tint);
        } else if (view instanceof android.widget.CompoundButton) {
            ((android.widget.CompoundButton) view).setButtonTintList(tint);
        } else if (view instanceof android.widget.ProgressBar) {
            ((android.widget.ProgressBar) view).setProgressTintList(tint);
            if (view instanceof android.widget.AbsSeekBar) {
                ((android.widget.AbsSeekBar) view).setThumbTintList(tint);
            }
        } else if (view instanceof android.widget.EditText) {
            view.setBackgroundTintList(tint);
        }
    }

    /** The FragmentActivity whose context the view lives in, or null. */
    public static FragmentActivity findActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Runs block with the view and the window insets each time they are applied to it. */
    public static void doOnApplyInsets(View view, kotlin.jvm.functions.Function2<View, android.view.WindowInsets, ?> block) {
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            block.invoke(v, insets);
            return insets;
        });
    }
}
