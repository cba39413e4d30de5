/*
 * Long-click handler shared by two kinds of view, chosen by type: type 0 runs the cover adapter's
 * onItemClick, and any other type closes the target ReadMenu with a ViewBindingLambda built with
 * 23.
 */
package app.explore;

import app.export.ActionTask;

import android.view.View;

import io.legado.app.ui.book.read.ReadMenu;

import app.ui.binding2.ViewBindingLambda;

public final class ViewLongClickListener implements View.OnLongClickListener {

    public final int type;

    public final Object target;

    public ViewLongClickListener(Object object, int type) {
        this.type = type;
        this.target = object;
    }

    @Override
    public final boolean onLongClick(View view) {
        Object object = this.target;

        switch (this.type) {
            case 0: {
                
                ExploreCoverDelegate delegate = (ExploreCoverDelegate) object;
                kotlin.jvm.functions.Function0 action = delegate.onItemClick;
                
                if (action != null) {
                    action.invoke();
                }

                // Both branches return true, so the long press counts as handled and no click
                // follows on release.
                return true;
            }
            default: {
                ReadMenu.closeMenu((ReadMenu) object, new ViewBindingLambda((ReadMenu) object, 23), (int) 1);

                return true;
            }
        }
    }
}
