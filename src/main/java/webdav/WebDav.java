// The app's WebDAV client for one remote path: url the path's address; requests to it are built by the app's callbacks
// (a Depth 0 PROPFIND asks whether the path exists and is a folder).
package webdav;

public final class WebDav {
    public final String url;

    public WebDav(String url) {
        this.url = url;
    }
}
