package app.parse;

import android.content.Context;

import app.context.AppContextHolder;

import java.io.File;

/** Where the app's exported files go: its external files folder, or its private files folder without one. */
public final class FileLocator {
    public static final FileLocator INSTANCE = new FileLocator();

    private FileLocator() {
    }

    /** The file of that name in the export folder (not created). */
    public File resolve(String name) {
        Context context = AppContextHolder.appContext();
        File dir = context.getExternalFilesDir(null);
        return new File(dir != null ? dir : context.getFilesDir(), name);
    }
}
