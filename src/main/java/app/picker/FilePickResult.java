// The file or folder picked (ui/file/HandleFileActivity's result): its uri, null when nothing was picked.
package app.picker;

import android.net.Uri;

public final class FilePickResult {
    public final Uri uri;

    public FilePickResult(Uri uri) {
        this.uri = uri;
    }
}
