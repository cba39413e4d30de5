/*
 * Long-press handling for two list adapters, chosen by mode. Mode 0 serves the bottom bar skin
 * list: for a custom skin it opens a list dialog of edit, export, share and delete, whose choice
 * goes to an ItemActionHandler with the skin's name. Any other mode serves the file manager list
 * and opens a drop-down popup with a single delete entry for the pressed file. Both read the
 * holder's layout position when pressed, so one listener per holder stays correct after rebinding.
 */
package app.cover;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter2;
import app.base.HostContext;
import app.collection.CollectionUtils;
import app.menu.MenuEntry;
import app.handler.ItemActionHandler;
import app.lang.ObjectsUtils;
import app.lists.ListUtils;
import app.parse.FileUtils;
import app.picker.ListDialog;
import app.actionmenu.ActionMenuPopup;
import app.ui.dispatch.FileListAdapter;
import app.ui.dispatch.LambdaDispatcher;

import com.moread.reader.R;

import io.legado.app.ui.config.BottomBarSkinActivity;
import io.legado.app.ui.file.FileManageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final HeaderFooterAdapter2 adapter;
    public final BindingViewHolder holder;
    public final HostContext host;

    /**
     * The adapter and host must match the mode, or the casts below throw ClassCastException. Mode
     * 0 needs BottomBarSkinAdapter with BottomBarSkinActivity, and any other mode needs
     * FileListAdapter with FileManageActivity.
     */
    public ItemLongClickListener(HeaderFooterAdapter2 headerFooterAdapter2, BindingViewHolder bindingViewHolder, HostContext hostContext, int i) {
        this.mode = i;
        this.adapter = headerFooterAdapter2;
        this.holder = bindingViewHolder;
        this.host = hostContext;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.mode;
        boolean z = true;
        HostContext hostContext = this.host;
        RecyclerView.ViewHolder viewHolder = this.holder;
        HeaderFooterAdapter2 headerFooterAdapter2 = this.adapter;
        switch (i) {
            case 0: {
                HeaderFooterAdapter2 bottomBarSkinAdapter = (BottomBarSkinAdapter) headerFooterAdapter2;
                Context bottomBarSkinActivity = (BottomBarSkinActivity) hostContext;
                // getOrNull yields null when the position is outside the items. The press is then
                // not consumed and false is returned.
                SkinItem item = (SkinItem) CollectionUtils.getOrNull(viewHolder.getLayoutPosition(), bottomBarSkinAdapter.items);
                if (item == null) {
                    z = false;
                } else if (!item.isDefault) {
                    String str = item.name;
                    int defaultTab = BottomBarSkinActivity.DEFAULT_TAB;
                    // Menu order is edit, export, share, delete. The handler is an
                    // ItemActionHandler in mode 10 that holds the activity and the skin name.
                    ListDialog.show(bottomBarSkinActivity, str,
                            ListUtils.asList(new String[]{bottomBarSkinActivity.getString(R.string.edit),
                            bottomBarSkinActivity.getString(R.string.export), bottomBarSkinActivity.getString(R.string.share),
                            bottomBarSkinActivity.getString(R.string.delete)}), new ItemActionHandler(10, bottomBarSkinActivity, str));
                }
                return z;
            }
            default: {
                FileListAdapter fileListAdapter = (FileListAdapter) headerFooterAdapter2;
                FileManageActivity fileManageActivity = (FileManageActivity) hostContext;
                File file = (File) fileListAdapter.getItem(viewHolder.getLayoutPosition());
                // The storage root and empty positions get no menu, but the press is still
                // consumed.
                if (!ObjectsUtils.equals(file, fileManageActivity.getStorage().getRoot()) && file != null) {
                    view.getClass();
                    Context context = fileListAdapter.context;
                    context.getClass();
                    ArrayList arrayList = new ArrayList();
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    String string = context.getString(R.string.delete);
                    string.getClass();
                    // The entry and the selected key set both use the "delete" key.
                    arrayList.add(new MenuEntry("delete", string));
                    CollectionUtils.addAll(linkedHashSet, new String[]{"delete"});
                    FileManageActivity hostActivity = fileListAdapter.host;
                    // The inner dispatcher holds the host activity and the file. The outer one,
                    // set as the popup's callback, pairs it with this popup.
                    LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(0, hostActivity, file);
                    int dp = (int) FileUtils.dp(4.0f);
                    ActionMenuPopup actionMenuPopup = new ActionMenuPopup(context);
                    actionMenuPopup.enableRecyclerView();
                    actionMenuPopup.setSelectedKeys(linkedHashSet);
                    actionMenuPopup.setEntries(arrayList);
                    actionMenuPopup.callback = new LambdaDispatcher(5, actionMenuPopup, lambdaDispatcher);
                    // Shown under the pressed view, 4dp lower.
                    actionMenuPopup.showAsDropDown(view, 0, dp);
                }
                // Always consumed in this mode.
                return true;
            }
        }
    }
}
