// The reading screen's file results (kind 0: where to export the reading style): the style is written there as
// JSON.
package app.reader;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import io.legado.app.help.config.ReadBookConfig;
import io.legado.app.ui.book.read.ReadBookActivity;

public final class ReadActivityResultCallback implements ActivityResultCallback<Uri> {
    public final ReadBookActivity activity;
    public final int kind;

    public ReadActivityResultCallback(ReadBookActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // A null uri means no destination was picked, for example when the file picker was
        // cancelled, so nothing is written.
        if (uri == null) return;
        // The try-with-resources block closes the stream whether or not the write succeeds.
        try (java.io.OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            // The whole current reading style is turned into JSON by Gson and written to the file
            // as UTF-8 bytes.
            out.write(new com.google.gson.Gson().toJson(ReadBookConfig.INSTANCE.getDurConfig()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any failure, whether opening or writing, is only shown as a short toast with the
            // exception's message. The screen stays open.
            app.parse.ToastUtils.showTextToast(activity, e.getLocalizedMessage(), android.widget.Toast.LENGTH_SHORT);
        }
    }
}
