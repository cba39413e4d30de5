/*
 * Runnable that recolors parts of a dialog with the theme color, reading AppTheme.current() afresh
 * for each view it touches. The kind value picks the work. Kind 0 recolors the children of the
 * view in dialog.f.f, and kind 1 recolors only the text of the TextViews from dialog.e(-2), e(-1)
 * and e(-3). Kind 2, or any other value, does both. The one-argument constructor always produces
 * kind 0; the three-argument one takes kind from its last argument.
 */
package app.parse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.palette.AppTheme;
import app.theme.ThemeHelper;

public final class ThemeUpdater implements Runnable {
    public final int kind;
    public final l.i_2 dialog;

    public ThemeUpdater(l.i_2 dialog) {
        this.kind = 0;
        this.dialog = dialog;
    }

    public ThemeUpdater(l.i_2 dialogWrapper, ThemeHelper themeHelper, int i) {
        this.kind = i;
        this.dialog = dialogWrapper;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // This case runs only if dialog.f.f is set, and that view must be a ViewGroup or the
            // cast throws ClassCastException. Only its direct children are passed to
            // BookFileOps.applyColor; anything deeper is up to that method.
            case 0:
                View view2 = this.dialog.f.f;
                if (view2 != null) {
                    ViewGroup viewGroup = (ViewGroup) view2;
                    int childCount = viewGroup.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = viewGroup.getChildAt(i);
                        Context dialogContext = this.dialog.getContext();
                        BookFileOps.applyColor(AppTheme.current().color, child);
                    }
                    return;
                }
                return;
            case 1:
                l.i_2 dialogInterface = this.dialog;
                // Each of the three results may be null and is then skipped on its own, so the
                // remaining ones are still recolored.
                TextView negativeButton = dialogInterface.e(-2);
                if (negativeButton != null) {
                    negativeButton.setTextColor(AppTheme.current().color);
                }
                TextView positiveButton = dialogInterface.e(-1);
                if (positiveButton != null) {
                    positiveButton.setTextColor(AppTheme.current().color);
                }
                TextView neutralButton = dialogInterface.e(-3);
                if (neutralButton != null) {
                    neutralButton.setTextColor(AppTheme.current().color);
                }
                return;
            // The same steps as kind 1, followed by those of kind 0, in that order.
            case 2:
                l.i_2 dialogInterface2 = this.dialog;
                TextView negativeButton2 = dialogInterface2.e(-2);
                if (negativeButton2 != null) {
                    negativeButton2.setTextColor(AppTheme.current().color);
                }
                TextView positiveButton2 = dialogInterface2.e(-1);
                if (positiveButton2 != null) {
                    positiveButton2.setTextColor(AppTheme.current().color);
                }
                TextView neutralButton2 = dialogInterface2.e(-3);
                if (neutralButton2 != null) {
                    neutralButton2.setTextColor(AppTheme.current().color);
                }
                View view3 = this.dialog.f.f;
                if (view3 != null) {
                    ViewGroup viewGroup2 = (ViewGroup) view3;
                    int childCount2 = viewGroup2.getChildCount();
                    for (int i = 0; i < childCount2; i++) {
                        View child2 = viewGroup2.getChildAt(i);
                        BookFileOps.applyColor(AppTheme.current().color, child2);
                    }
                    return;
                }
                return;
            // Any kind other than 0, 1 or 2, negatives included, behaves exactly like kind 2.
            default:
                l.i_2 dialogInterface3 = this.dialog;
                TextView negativeButton3 = dialogInterface3.e(-2);
                if (negativeButton3 != null) {
                    negativeButton3.setTextColor(AppTheme.current().color);
                }
                TextView positiveButton3 = dialogInterface3.e(-1);
                if (positiveButton3 != null) {
                    positiveButton3.setTextColor(AppTheme.current().color);
                }
                TextView neutralButton3 = dialogInterface3.e(-3);
                if (neutralButton3 != null) {
                    neutralButton3.setTextColor(AppTheme.current().color);
                }
                View view4 = this.dialog.f.f;
                if (view4 != null) {
                    ViewGroup viewGroup3 = (ViewGroup) view4;
                    int childCount3 = viewGroup3.getChildCount();
                    for (int i = 0; i < childCount3; i++) {
                        View child3 = viewGroup3.getChildAt(i);
                        BookFileOps.applyColor(AppTheme.current().color, child3);
                    }
                    return;
                }
                return;
        }
    }
}
