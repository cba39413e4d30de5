// Stand-in for NanoHTTPD's Response.Status under the renamed name http.HttpStatus.
package http;

public enum HttpStatus {
    OK(200),
    NOT_FOUND(404);

    public final int code;

    HttpStatus(int code) {
        this.code = code;
    }
}
