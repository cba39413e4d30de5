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
            case 0:
                // Both extras carry the skin's name: "name" fills the name field and "editName"
                // marks the screen as editing that skin.
                activity.startActivity(new Intent(activity, BottomBarSkinAssignActivity.class)
                        .putExtra("name", name)
                        .putExtra("editName", name));
                break;
            case 1: {
                File zip = zipSkin(activity, name);
                if (zip != null) {
                    Toast.makeText(activity, zip.getAbsolutePath(), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 2: {
                File zip = zipSkin(activity, name);
                if (zip != null) {
                    Intent send = new Intent(Intent.ACTION_SEND)
                            .setType("application/zip")
                            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(zip));
                    activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
                }
                break;
            }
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

    /**
     * Packs the skin's folder into exports/&lt;name&gt;.zip under the app's external files (the
     * internal files when there is none). Null, after telling the user, when the skin can't be read.
     */
    static File zipSkin(Context context, String name) {
        File dir = new File(BottomBarSkin.INSTANCE.skinsDir(), name);
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            Toast.makeText(context, R.string.bottom_bar_skin_invalid, Toast.LENGTH_SHORT).show();
            return null;
        }
        File base = context.getExternalFilesDir(null);
        File outDir = new File(base != null ? base : context.getFilesDir(), "exports");
        outDir.mkdirs();
        File zip = new File(outDir, name + ".zip");
        java.util.ArrayList<File> entries = new java.util.ArrayList<>();
        for (File file : files) {
            if (file.isFile()) entries.add(file);
        }
        try {
            io.ZipUtils.zipFiles(entries, zip);
        } catch (IOException e) {
            Toast.makeText(context, R.string.bottom_bar_skin_invalid, Toast.LENGTH_SHORT).show();
            return null;
        }
        return zip;
    }
}
