// Sets up the "export succeeded" alert: its positive button shares the exported file's uri.
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Meant to be invoked with the alert builder being set up: anything else fails the cast to
 * app.dialog.AlertBuilder with a ClassCastException. Both the outer call and the button callback
 * return Unit.
 */
public final class ExportShareAction implements Function1 {
    private final Uri uri;
    private final Activity activity;

    public ExportShareAction(Uri uri, Activity activity) {
        this.uri = uri;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object alert) {
        ((app.dialog.AlertBuilder) alert).positiveButton(android.R.string.ok, button -> {
            Intent share = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri).setType("*/*");
            // A null title makes createChooser use its default title.
            activity.startActivity(Intent.createChooser(share, null));
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
