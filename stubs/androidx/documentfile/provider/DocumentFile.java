// Stand-in for androidx.documentfile's DocumentFile (no AAR is served here): a file or directory of the Storage Access Framework, known by its uri.
package androidx.documentfile.provider;

import android.net.Uri;

public abstract class DocumentFile {
    private final DocumentFile parent;

    DocumentFile(DocumentFile parent) {
        this.parent = parent;
    }

    public DocumentFile getParentFile() {
        return parent;
    }

    public abstract Uri getUri();

    /** fromTreeUri under its minified name: the document of a picked directory. */
    public static DocumentFile h(android.content.Context context, Uri treeUri) {
        return new TreeDocumentFile(null, context, treeUri);
    }
}
