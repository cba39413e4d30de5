package app.handler;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.moread.reader.R;

import app.context.AppContextHolder;
import app.parse.FileUtils;

import io.legado.app.ui.config.BottomBarSkin;
import io.legado.app.ui.config.BottomBarSkinActivity;
import io.legado.app.ui.config.BottomBarSkinAssignActivity;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;

/**
 * The choice made in an item's action list, picked by kind; invoked with the dialog and the chosen
 * index. Kind 10 is a custom bottom-bar skin's menu (edit, export, share, delete) on
 * BottomBarSkinActivity, for the skin named by arg.
 */
public final class ItemActionHandler implements Function2<DialogInterface, Integer, Unit> {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public ItemActionHandler(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public Unit invoke(DialogInterface dialog, Integer which) {
        if (kind != 10) {
            throw new IllegalStateException("No item action for kind " + kind);
        }
        BottomBarSkinActivity activity = (BottomBarSkinActivity) owner;
        String name = (String) arg;
        switch (which) {
            // Edit, export and share run app/cover/BottomBarSkinAction's steps (else, 0 and 1).
            case 0:
                activity.runSkinAction(2, name);
                break;
            case 1:
                activity.runSkinAction(0, name);
                break;
            case 2:
                activity.runSkinAction(1, name);
                break;
            default:
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.bottom_bar_skin_delete_confirm)
                        .setPositiveButton(android.R.string.ok, (d, w) -> deleteSkin(activity, name))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                break;
        }
        return Unit.INSTANCE;
    }

    /** Removes the skin's folder; a skin that was in use gives way to the default one. */
    static void deleteSkin(BottomBarSkinActivity activity, String name) {
        FilesKt.deleteRecursively(new File(BottomBarSkin.INSTANCE.skinsDir(), name));
        Context context = AppContextHolder.get();
        String selected = FileUtils.getPref(context, "bottomBarSkin", null);
        if ((selected == null ? "" : selected).equals(name)) {
            FileUtils.putPref(context, "bottomBarSkin", "");
        }
        activity.loadSkins();
    }
}
