/*
 * Handles clicks for an OpenLinkDialog. Kind 0 only calls the dialog's Y(false, false). Any other
 * kind first tries to open the dialog's link in another app, then calls Y(false, false) as well.
 * The link's URL and optional MIME type go into a VIEW intent, which is started only if some
 * activity resolves it.
 */
package app.ui.factory;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.log.ErrorLogger;
import app.parse.AppUtils;
import com.moread.reader.R;

import java.util.Objects;

public final class LinkClickListener implements View.OnClickListener {
    public final int kind;
    public final OpenLinkDialog dialog;

    public LinkClickListener(OpenLinkDialog openLinkDialog, int i) {
        this.kind = i;
        this.dialog = openLinkDialog;
    }

    @Override
    public final void onClick(View view) {
        OpenLinkDialog openLinkDialog = this.dialog;
        switch (this.kind) {
            case 0:
                kotlin.reflect.KProperty[] propertyArrayArr = OpenLinkDialog.delegatedProperties;
                openLinkDialog.Y(false, false);
                return;
            default:
                kotlin.reflect.KProperty[] propertyArrayArr2 = OpenLinkDialog.delegatedProperties;
                try {
                    Uri uri = Uri.parse(openLinkDialog.getLinkInfo().url);
                    String mimeType = openLinkDialog.getLinkInfo().mimeType;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // With no usable MIME type only the data URI is set, so handlers are matched
                    // by URI alone; otherwise data and type are set together.
                    if (mimeType == null || ws.l_2.m0(mimeType)) {
                        intent.setData(uri);
                    } else {
                        Intent typedIntent = intent.setDataAndType(uri, mimeType);
                        Objects.requireNonNull(typedIntent);
                        intent = typedIntent;
                    }
                    intent.addFlags(268435456);
                    // When no activity matches, the can_not_open toast is shown and startActivity
                    // is not called.
                    if (intent.resolveActivity(d5.l_2.d().getPackageManager()) != null) {
                        openLinkDialog.startActivity(intent);
                    } else {
                        AppUtils.showToast(openLinkDialog, R.string.can_not_open);
                    }
                } catch (Exception e) {
                    // Any failure while parsing, building or starting the intent is logged rather
                    // than thrown, so execution still reaches the Y call below.
                    ErrorLogger.putDefault(ErrorLogger.INSTANCE, "打开链接失败", e, true, null, null, false, 56);
                }
                // Runs after both the success path and the failure path.
                openLinkDialog.Y(false, false);
                return;
        }
    }
}
