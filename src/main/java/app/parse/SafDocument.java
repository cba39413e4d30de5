package app.parse;

import android.net.Uri;

import androidx.documentfile.provider.a_2;

import app.compose.view.ProviderFactory;

import app.context.AppContextHolder;

import kotlin.Lazy;

import app.export.ResourceUtils;

import app.util.ObjectsUtils;

import java.lang.reflect.Constructor;

public final class SafDocument {
    // Lazily resolved constructor used to create tree documents
    public static final Lazy documentConstructor;
    public final boolean isTree;
    public final long lastModified;
    public final String name;
    public final long size;
    public final Uri uri;

    static {
        ProviderFactory providerFactory = new ProviderFactory(22);
        // Kotlin's lazy runs the factory on the first getValue, so the constructor is looked up
        // only when a tree document is first converted.
        documentConstructor = kotlin.LazyKt.lazy(providerFactory);
    }

    /** The same lazy constructor, as the import screen's folder step reads it. */
    public static final Lazy instance = documentConstructor;

    public SafDocument(String name, boolean isTree, long lastModified, long size, Uri uri) {
        // Rejects a null uri up front with NullPointerException, since equals, hashCode and
        // toString all dereference it.
        uri.getClass();
        this.name = name;
        this.isTree = isTree;
        this.lastModified = lastModified;
        this.size = size;
        this.uri = uri;
    }

    /** The document at uri: a file:// one as the file system has it, another (a content URI) named by its last segment. */
    public static SafDocument fromUri(boolean isTree, Uri uri) {
        // For file URIs the isTree argument is ignored and isDirectory decides it; a missing file
        // reports 0 for both size and modification time.
        if ("file".equals(uri.getScheme())) {
            java.io.File file = new java.io.File(uri.getPath());
            return new SafDocument(file.getName(), file.isDirectory(), file.lastModified(), file.length(), uri);
        }
        String name = uri.getLastPathSegment();
        // Content URIs carry no metadata here: time and size are 0, and the name is empty when the
        // URI has no path segment.
        return new SafDocument(name == null ? "" : name, isTree, 0L, 0L, uri);
    }

    public final a_2 toDocumentFile() {
        try {
            Uri uri = this.uri;
            // Only content URIs convert; any other scheme gives null.
            if (!AppUtils.isContentUri(uri)) {
                return null;
            }
            if (this.isTree) {
                // The constructor is called with three arguments, the first null, followed by the
                // application context and the tree URI.
                Object document = ((Constructor) documentConstructor.getValue()).newInstance(null, AppContextHolder.getContext(), uri);
                document.getClass();
                return (a_2) document;
            }
            return a_2.g(AppContextHolder.getContext(), uri);
        } catch (Throwable th) {
            // rethrow$ rethrows the original throwable unwrapped, including checked reflection
            // exceptions, without declaring them.
            throw rethrow$(th);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SafDocument)) {
            return false;
        }
        SafDocument safDocument = (SafDocument) obj;
        return this.name.equals(safDocument.name) && this.isTree == safDocument.isTree && this.lastModified == safDocument.lastModified && this.size == safDocument.size && ObjectsUtils.areEqual(this.uri, safDocument.uri);
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode() + ResourceUtils.hashLong(ResourceUtils.hashLong(ResourceUtils.hashBoolean(this.name.hashCode() * 31, 31, this.isTree), 31, this.lastModified), 31, this.size);
    }

    @Override
    public final String toString() {
        Uri uri = this.uri;
        String path = AppUtils.isContentUri(uri) ? uri.toString() : uri.getPath();
        path.getClass();
        return path;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
