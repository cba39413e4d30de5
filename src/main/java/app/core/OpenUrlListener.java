package app.core;

import android.content.DialogInterface;
import android.net.Uri;

import app.dialog.AlertBuilder;

/**
 * The positive button of the "open in browser" alert: opens the uri in a browser (FileUtils.openUri; with no
 * app to open it, a toast says so).
 */
public final class OpenUrlListener implements DialogInterface.OnClickListener {
    public final AlertBuilder alert;
    public final Object owner;
    public final Uri uri;

    public OpenUrlListener(AlertBuilder alert, Object owner, Uri uri) {
        this.alert = alert;
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        app.parse.FileUtils.openUri(alert.context, uri);
    }
}
