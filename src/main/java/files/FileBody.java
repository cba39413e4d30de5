package files;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/** A file that a document pick saves (FilePickerParams.body): its bytes, its name and its MIME type. */
public final class FileBody {
    public final byte[] bytes;
    public final String name;
    public final String mimeType;

    public FileBody(byte[] bytes, String name, String mimeType) {
        this.bytes = bytes;
        this.name = name;
        this.mimeType = mimeType;
    }

    /** Writes the file into folder (a file path or a picked document tree); returns where it went. */
    public String writeInto(Context context, Uri folder) throws IOException {
        if ("file".equals(folder.getScheme())) {
            File file = new File(folder.getPath(), name);
            Files.write(file.toPath(), bytes);
            return file.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        Uri doc = DocumentsContract.createDocument(resolver,
                DocumentsContract.buildDocumentUriUsingTree(folder, DocumentsContract.getTreeDocumentId(folder)), mimeType, name);
        if (doc == null) throw new IOException(name);
        try (OutputStream out = resolver.openOutputStream(doc)) {
            out.write(bytes);
        }
        return doc.toString();
    }
}
