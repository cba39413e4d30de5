// A book file on the user's remote book folder (a WebDAV folder): its name and its address.
package io.legado.app.model.remote;

public final class RemoteBook {
    public final String filename;
    public final String path;

    public RemoteBook(String filename, String path) {
        this.filename = filename;
        this.path = path;
    }
}
