// Stand-in for androidx.documentfile's TreeDocumentFile: a document of a tree uri (a picked directory); the app builds it by reflection with (parent, context, uri).
package androidx.documentfile.provider;

import android.content.Context;
import android.net.Uri;

class TreeDocumentFile extends a_2 {
    TreeDocumentFile(DocumentFile parent, Context context, Uri uri) {
        super(parent, context, uri);
    }
}
