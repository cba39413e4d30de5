// Stand-in for androidx.documentfile's DocumentFile under its minified name a_2 (the type the app's code holds); g is fromSingleUri.
package androidx.documentfile.provider;

import android.content.Context;
import android.net.Uri;

public abstract class a_2 extends DocumentFile {
    final Context context;
    final Uri uri;

    a_2(DocumentFile parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /** A document for a single document uri (DocumentFile.fromSingleUri). */
    public static a_2 g(Context context, Uri uri) {
        return new SingleDocumentFile(null, context, uri);
    }
}
