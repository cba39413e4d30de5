// Stand-in for androidx.core's FileProvider (no AAR is served here): serves the app's files under the roots that its
// android.support.FILE_PROVIDER_PATHS meta-data names as content://authority/root-name/path Uris, with the display
// name and size that a receiving app queries.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class FileProvider extends ContentProvider {

    /** The content Uri of file, under the first configured root that holds it. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String path = canonical(file);
        // Takes the first root in resource order that holds the file; androidx picks the root with
        // the longest matching path.
        for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
            String rootPath = canonical(root.getValue());
            if (path.startsWith(rootPath + "/")) {
                return new Uri.Builder().scheme("content").authority(authority)
                        .encodedPath(Uri.encode(root.getKey()) + "/" + Uri.encode(path.substring(rootPath.length() + 1), "/")).build();
            }
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + path);
    }

    /** Each root's name and folder, from the <paths> resource (files-path, cache-path, external-files-path, external-cache-path). */
    private static Map<String, File> roots(Context context, String authority) {
        Map<String, File> roots = new LinkedHashMap<>();
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        XmlResourceParser xml = info == null ? null : info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS");
        if (xml == null) throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data of " + authority);
        try (xml) {
            for (int type = xml.next(); type != XmlPullParser.END_DOCUMENT; type = xml.next()) {
                String tag = type == XmlPullParser.START_TAG ? xml.getName() : "";
                // Only these four tags count here; androidx also reads root-path, external-path
                // and external-media-path.
                File base = tag.equals("files-path") ? context.getFilesDir() : tag.equals("cache-path") ? context.getCacheDir()
                        : tag.equals("external-files-path") ? context.getExternalFilesDir(null)
                        : tag.equals("external-cache-path") ? context.getExternalCacheDir() : null;
                if (base != null) roots.putIfAbsent(xml.getAttributeValue(null, "name"), new File(base, xml.getAttributeValue(null, "path")));
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data of " + authority, e);
        }
        return roots;
    }

    private static String canonical(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file, e);
        }
    }

    /** The file that uri names; one outside its root (a ".." path) is refused. */
    private File fileFor(Uri uri) throws FileNotFoundException {
        String path = uri.getEncodedPath().substring(1);
        int slash = path.indexOf('/');
        File root = slash < 0 ? null : roots(getContext(), uri.getAuthority()).get(Uri.decode(path.substring(0, slash)));
        // A Uri with no known root gives FileNotFoundException here, so query returns null;
        // androidx throws IllegalArgumentException.
        if (root == null) throw new FileNotFoundException("Unable to find configured root for " + uri);
        File file = new File(canonical(new File(root, Uri.decode(path.substring(slash + 1)))));
        if (!file.getPath().startsWith(canonical(root) + "/")) throw new SecurityException("Resolved path jumped beyond configured root");
        return file;
    }

    /**
     * No check of the provider entry here; androidx's attachInfo throws SecurityException when the
     * provider is exported or does not grant Uri permissions.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    /** The display name and size of the file, for the columns asked (both when none are named). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = fileFor(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
        String[] columns = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            // An unknown column stays in the cursor with a null value; androidx drops it.
            row[i] = OpenableColumns.DISPLAY_NAME.equals(columns[i]) ? file.getName() : OpenableColumns.SIZE.equals(columns[i]) ? (Object) file.length() : null;
        }
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String path = uri.getLastPathSegment();
        String mime = path == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path).toLowerCase());
        return mime != null ? mime : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // androidx deletes the file instead, returning 1 or 0.
        throw new UnsupportedOperationException("No external deletes");
    }
}
