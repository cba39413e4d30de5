// Stand-in for androidx.documentfile's SingleDocumentFile: a document opened from a single document uri.
package androidx.documentfile.provider;

import android.content.Context;
import android.net.Uri;

class SingleDocumentFile extends a_2 {
    SingleDocumentFile(DocumentFile parent, Context context, Uri uri) {
        super(parent, context, uri);
    }
}
