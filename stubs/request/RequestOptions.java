// Stand-in for Glide's RequestOptions (kept by app.core.TtsHelper's request kind; no caller reads a member of it) under the renamed name request.RequestOptions.
package request;

public class RequestOptions {
}
