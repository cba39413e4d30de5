/*
 * Handles a long press on a located column of the reading page. For an image column it fills the
 * activity's image menu with five actions, binds the image source to the selection handler and
 * shows the menu at the touch point. For a text column it starts a text selection at the pressed
 * position, unless a highlight click consumed the press or selection is disabled. Any other kind
 * of column is ignored.
 */
package app.readview.highlight;

import app.ui.dispatch.LambdaDispatcher;

import columns.BaseColumn;

import com.moread.reader.R;

import io.legado.app.help.config.ReadBookConfig;
import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.ui.book.read.page.ContentTextView;
import io.legado.app.ui.book.read.page.entities.TextLine;
import io.legado.app.ui.book.read.page.entities.TextPage;
import io.legado.app.ui.book.read.page.entities.TextPos;
import io.legado.app.ui.book.read.page.entities.column.ImageColumn;
import io.legado.app.ui.book.read.page.entities.column.TextColumn;

import items.SelectItem;

import jp.y_2;

import popup.ItemsPopupWindow;

import utils.ActivityUtils;
import utils.ContextUtils;

public final class ColumnLongPressAction implements kotlin.jvm.functions.Function5 {
    public final ContentTextView view;
    public final float touchX;
    public final float touchY;
    public final SelectionStartAction startSelection;

    /**
     * touchX and touchY are the press coordinates used to place the image popup; startSelection
     * begins the selection once a text column is chosen.
     */
    public ColumnLongPressAction(ContentTextView view, float touchX, float touchY, SelectionStartAction startSelection) {
        this.view = view;
        this.touchX = touchX;
        this.touchY = touchY;
        this.startSelection = startSelection;
    }

    @Override
    public final Object invoke(Object x, Object position, Object page, Object line, Object column) {
        float xValue = (Float) x;
        TextPos pos = (TextPos) position;
        TextPage textPage = (TextPage) page;
        TextLine textLine = (TextLine) line;
        BaseColumn baseColumn = (BaseColumn) column;
        boolean isImage = baseColumn instanceof ImageColumn;
        ContentTextView view = this.view;
        kotlin.Unit unit = y_2.a;
        if (isImage) {
            SelectItem[] menuItems = new SelectItem[5];
            ContentCallback callBack = view.callBack;
            String src = ((ImageColumn) baseColumn).getSrc();
            // The view's callback is cast to ReadBookActivity, so this path needs the reading
            // activity as the callback.
            ReadBookActivity activity = (ReadBookActivity) callBack;
            kotlin.Lazy imageMenuPopup = activity.imageMenuPopup;
            ItemsPopupWindow popup = (ItemsPopupWindow) imageMenuPopup.getValue();
            menuItems[0] = new SelectItem("show", activity.getString(R.string.show));
            menuItems[1] = new SelectItem("refresh", activity.getString(R.string.refresh));
            menuItems[2] = new SelectItem("save", activity.getString(R.string.action_save));
            menuItems[3] = new SelectItem("menu", activity.getString(R.string.menu));
            menuItems[4] = new SelectItem("selectFolder", activity.getString(R.string.select_folder));
            // The popup is anchored with bottom-left gravity, so its Y offset counts up from the
            // bottom: the root height plus any bottom navigation bar height, minus touchY, puts it
            // at the press point.
            popup.setItems(jg.b_2.C(menuItems));
            ((ItemsPopupWindow) imageMenuPopup.getValue()).onItemSelected = new LambdaDispatcher(18, activity, src);
            // 80 = Gravity.BOTTOM
            int navigationBarHeight = !ReadBookConfig.INSTANCE.getHideNavigationBar()
                    && ActivityUtils.getNavigationBarGravity(activity) == 80
                    ? activity.getBinding().navigationBar.getHeight() : 0;
            // 83 = Gravity.BOTTOM | Gravity.LEFT
            ((ItemsPopupWindow) imageMenuPopup.getValue())
                    .showAtLocation(activity.getBinding().readView, 83, (int) touchX,
                            activity.getBinding().rootLayout.getHeight() + navigationBarHeight - (int) this.touchY);
            return unit;
        }
        if (baseColumn instanceof TextColumn) {
            // When the trigger preference is click, the || short-circuits and onHighlightClick is
            // never called on a long press. Otherwise a highlight that handles the press blocks
            // the selection. In either case selectAble must be true.
            if ((kotlin.jvm.internal.Intrinsics.areEqual(ContextUtils.getDefaultPrefs(d5.l_2.d()).getString("highlightActionTrigger", "longPress"), "click")
                    || !view.onHighlightClick(xValue, pos, textPage, textLine, (TextColumn) baseColumn)) && view.selectAble) {
                ((TextColumn) baseColumn).setSelected(true);
                startSelection.invoke(pos);
            }
        }
        return unit;
    }
}
