// A book file on the user's remote book folder (a WebDAV folder): its name, its address and when it last changed (ms).
package io.legado.app.model.remote;

public final class RemoteBook {
    public final String filename;
    public final String path;
    public final long lastModify;

    public RemoteBook(String filename, String path, long lastModify) {
        this.filename = filename;
        this.path = path;
        this.lastModify = lastModify;
    }
}
