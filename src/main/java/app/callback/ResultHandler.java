// A picked file's result (kind 17: a reading style file to import): the style in the file becomes the reading style
// and is saved.
package app.callback;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import io.legado.app.help.config.ReadBookConfig;

public final class ResultHandler implements ActivityResultCallback<Uri> {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // A cancelled pick gives a null uri, and then nothing changes.
        if (uri == null) return;
        // The stream is closed when the block ends, and any exception from opening, reading or
        // parsing ends in the short toast below, showing its localized message.
        try (java.io.InputStream in = app.context.AppContextHolder.get().getContentResolver().openInputStream(uri)) {
            String json = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            ReadBookConfig.Config config = new com.google.gson.Gson().fromJson(json, ReadBookConfig.Config.class);
            if (config == null) return;
            // Only the text size, line spacing and paragraph spacing are taken from the file;
            // every other field of the parsed style is left unused.
            ReadBookConfig.setTextSize(config.getTextSize());
            ReadBookConfig.setLineSpacingExtra(config.getLineSpacingExtra());
            ReadBookConfig.setParagraphSpacing(config.getParagraphSpacing());
            ReadBookConfig.save();
            // The list holding 5 is posted on the "upConfig" channel only after the save, so it
            // always follows the stored values.
            eventbus.EventBus.get("upConfig").post(new java.util.ArrayList<>(java.util.Arrays.asList(5)));
        } catch (Exception e) {
            app.parse.ToastUtils.showTextToast(app.context.AppContextHolder.get(), e.getLocalizedMessage(), android.widget.Toast.LENGTH_SHORT);
        }
    }
}
