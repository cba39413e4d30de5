// The background step of a file export: writes the data (text, bytes or any value's text) as a file of the given
// name into the app's export folder, and returns that file's Uri. A suspend CoroutineScope.() -> Uri, compiled.
package export;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.context.AppContextHolder;
import kotlin.jvm.functions.Function2;

public final class ExportBlock implements Function2 {
    public final String fileName;
    public final Object data;
    public final String contentType;
    public final Object completion;

    public ExportBlock(String fileName, Object data, String contentType, Object completion) {
        this.fileName = fileName;
        this.data = data;
        this.contentType = contentType;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Context context = AppContextHolder.get();
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), "export");
        dir.mkdirs();
        File file = new File(dir, new File(fileName).getName());
        byte[] bytes = data instanceof byte[] ? (byte[]) data : String.valueOf(data).getBytes(StandardCharsets.UTF_8);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        return Uri.fromFile(file);
    }
}
