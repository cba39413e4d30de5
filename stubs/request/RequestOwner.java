// Stand-in for the owner type of Glide's request builder (kept by app.core.TtsHelper's request kind; no caller reads a member of it) under the renamed name request.RequestOwner.
package request;

public class RequestOwner {
}
