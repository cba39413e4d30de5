// Stand-in for NanoHTTPD's Response under the renamed name http.HttpResponse: status, MIME type, body stream and length (-1: unknown).
package http;

import java.io.InputStream;

public class HttpResponse {
    public final HttpStatus status;
    public final String mimeType;
    public final InputStream data;
    public final long length;

    public HttpResponse(HttpStatus status, String mimeType, InputStream data, long length) {
        this.status = status;
        this.mimeType = mimeType;
        this.data = data;
        this.length = length;
    }
}
