/*
 * Holds one recorded HTTP exchange as public final fields, set once by the constructor, with no
 * behaviour of its own.
 */
package model;

/** One recorded HTTP exchange of the app's OkHttp client (app.autotask.HttpLogStore). */
public final class HttpLogEntry {
    /**
     * A LogEntry's httpLogId refers to an exchange by this value.
     */
    public final long id;
    public final long time;
    public final String method;
    public final String url;
    public final int statusCode;
    /**
     * The exchange's duration in milliseconds.
     */
    public final long durationMs;
    /**
     * Headers and bodies are kept as single strings, exactly as recorded.
     */
    public final String requestHeaders;
    public final String requestBody;
    public final String responseHeaders;
    public final String responseBody;
    /**
     * Text of the failure, if the exchange produced one.
     */
    public final String error;

    public HttpLogEntry(long id, long time, String method, String url, int statusCode, long durationMs,
            String requestHeaders, String requestBody, String responseHeaders, String responseBody, String error) {
        this.id = id;
        this.time = time;
        this.method = method;
        this.url = url;
        this.statusCode = statusCode;
        this.durationMs = durationMs;
        this.requestHeaders = requestHeaders;
        this.requestBody = requestBody;
        this.responseHeaders = responseHeaders;
        this.responseBody = responseBody;
        this.error = error;
    }
}
