// The RSS article screen's work off the main thread: saving an image of the article (a web address or a data: URL)
// into a folder the user chose (a document tree Uri, or a file path).
package rssread;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.util.Base64;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

public class ReadRssViewModel extends androidx.lifecycle.ViewModel {
    public final Context context;

    public ReadRssViewModel(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Saves the image at url into folder on a background thread; tells the user where it went, or why not. */
    public void saveImage(Uri folder, String url) {
        new Thread(() -> {
            String message;
            try {
                message = "Saved " + writeImage(folder, url);
            } catch (Exception e) {
                message = "Image not saved: " + e.getLocalizedMessage();
            }
            String text = message;
            new Handler(Looper.getMainLooper()).post(() -> app.parse.ToastUtils.showTextToast(context, text, Toast.LENGTH_SHORT));
        }, "saveImage").start();
    }

    /** Writes the image now; the name it was saved under. */
    public String writeImage(Uri folder, String url) throws IOException {
        byte[] bytes;
        String name;
        if (url.startsWith("data:")) {
            int comma = url.indexOf(',');
            if (comma < 0) throw new IOException("Malformed data URL");
            bytes = Base64.decode(url.substring(comma + 1), Base64.DEFAULT);
            String mime = url.substring(5, url.indexOf(';') > 0 && url.indexOf(';') < comma ? url.indexOf(';') : comma);
            name = "image_" + System.currentTimeMillis() + "." + (mime.contains("/") ? mime.substring(mime.indexOf('/') + 1) : "png");
        } else {
            try (Response response = uj.HttpHelperKt.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code());
                bytes = response.body().bytes();
            }
            String last = Uri.parse(url).getLastPathSegment();
            if (last != null) last = new File(last).getName();
            name = last != null && last.contains(".") && !".".equals(last) && !"..".equals(last) ? last : "image_" + System.currentTimeMillis() + ".png";
        }
        if ("content".equals(folder.getScheme())) {
            Uri parent = DocumentsContract.buildDocumentUriUsingTree(folder, DocumentsContract.getTreeDocumentId(folder));
            Uri created = DocumentsContract.createDocument(context.getContentResolver(), parent, "image/*", name);
            if (created == null) throw new IOException("Cannot create " + name);
            try (OutputStream out = context.getContentResolver().openOutputStream(created)) {
                if (out == null) throw new IOException("Cannot write " + name);
                out.write(bytes);
            }
        } else {
            File dir = new File(folder.getPath() != null ? folder.getPath() : folder.toString());
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(bytes);
            }
        }
        return name;
    }
}
