package app.core;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.dialog.AlertBuilder;

/**
 * The positive button of the "open in browser" alert: opens the uri in a browser. With no app to
 * open it, nothing happens.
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
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            alert.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no browser installed
        }
    }
}
