// Files under a picked folder (a SafDocument of a local folder or a content tree): createFile makes name under the sub-folders given,
// openOutputStream opens a document for writing, its result boxed (kotlin.Result: the stream, or the failure).
package app.parse;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Result;

public final class SafDocumentUtils {
    private SafDocumentUtils() {
    }

    public static SafDocument createFile(SafDocument parent, String name, String... subDirs) throws java.io.IOException {
        if (AppUtils.isContentScheme(parent.uri)) {
            SafDocument dir = parent;
            for (String subDir : subDirs) dir = SafDocumentsKt.child(dir, subDir, true);
            return SafDocumentsKt.child(dir, name, false);
        }
        File dir = new File(parent.uri.getPath());
        for (String subDir : subDirs) {
            dir = new File(dir, subDir);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) throw new java.io.IOException("Cannot create " + dir);
        File file = new File(dir, name);
        if (!file.exists() && !file.createNewFile()) throw new java.io.IOException("Cannot create " + file);
        return FileUtils.fromFile(file);
    }

    public static Object openOutputStream(SafDocument document) {
        try {
            Uri uri = document.uri;
            if ("file".equals(uri.getScheme())) return new FileOutputStream(uri.getPath());
            return app.context.AppContextHolder.context.getContentResolver().openOutputStream(uri);
        } catch (Throwable e) {
            return new Result.Failure(e);
        }
    }
}
