/*
 * Deletes a custom bottom bar skin in two steps that share this class. A mode 0 instance, applied
 * to an AlertBuilder, fills in the confirmation dialog and makes a mode 1 instance for the same
 * skin and activity its positive button. Run with the dialog, that instance removes the skin's
 * folder, clears the saved choice if it named this skin, posts the change and reloads the
 * activity's list. The mode comes only from which constructor is used.
 */
package app.cover;

import android.content.DialogInterface;

import kotlin.Unit;
import app.dialog.AlertBuilder;
import app.event.ActionRegistry;
import kotlin.jvm.functions.Function1;
import app.parse.FileUtils;
import app.context.AppContextHolder;

import com.moread.reader.R;

import io.legado.app.ui.config.BottomBarSkinActivity;

import java.io.File;

import kotlin.io.FilesKt;

public final class BottomBarSkinDeleteAction implements Function1 {
    public final int mode;
    public final BottomBarSkinActivity activity;
    public final String skinName;

    @Override // app.function.Callback
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        BottomBarSkinActivity bottomBarSkinActivity = this.activity;
        String str = this.skinName;
        switch (i) {
            case 0: {
                AlertBuilder alertBuilder = (AlertBuilder) obj;
                int defaultTab = BottomBarSkinActivity.DEFAULT_TAB;
                alertBuilder.getClass();
                String string = bottomBarSkinActivity.getString(R.string.bottom_bar_skin_delete_confirm);
                string.getClass();
                alertBuilder.setMessage(string);
                // Argument order picks the constructor, so (name, activity) yields the mode 1
                // deleter.
                alertBuilder.setPositiveButton(new BottomBarSkinDeleteAction(str, bottomBarSkinActivity));
                alertBuilder.setOnDismissListener(null);
                return unit;
            }
            default: {
                DialogInterface dialogInterface = (DialogInterface) obj;
                int defaultTab = BottomBarSkinActivity.DEFAULT_TAB;
                dialogInterface.getClass();
                str.getClass();
                File filesDir = AppContextHolder.get().getFilesDir();
                // Skins live in files/bottomBarSkins/<name>. The parent is created if missing, and
                // then the skin's folder is deleted recursively.
                File file = new File(filesDir, "bottomBarSkins");
                if (!file.exists()) {
                    file.mkdirs();
                }
                FilesKt.deleteRecursively(new File(file, str));
                String selected = FileUtils.getPref(AppContextHolder.get(), "bottomBarSkin", null);
                // The choice is reset only when the deleted skin was the active one, so the
                // adapter then marks the default skin instead of a removed folder.
                if ((selected == null ? "" : selected).equals(str)) {
                    FileUtils.putPref(AppContextHolder.get(), "bottomBarSkin", "");
                }
                // Posted even when a different skin stays active.
                ActionRegistry.get("bottomBarSkin").set("");
                bottomBarSkinActivity.loadSkins();
                return unit;
            }
        }
    }

    /**
     * Mode 0: the step that builds the confirmation dialog.
     */
    public BottomBarSkinDeleteAction(BottomBarSkinActivity bottomBarSkinActivity, String str) {
        this.mode = 0;
        this.activity = bottomBarSkinActivity;
        this.skinName = str;
    }

    /**
     * Mode 1: the delete step run by the positive button.
     */
    public BottomBarSkinDeleteAction(String str, BottomBarSkinActivity bottomBarSkinActivity) {
        this.mode = 1;
        this.skinName = str;
        this.activity = bottomBarSkinActivity;
    }
}
