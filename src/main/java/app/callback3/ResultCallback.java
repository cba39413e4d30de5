/*
 * Reports an outcome as a content string on success, or as a message with an exception on failure.
 */
package app.callback3;

public interface ResultCallback {
    void onSuccess(String content);
    void onError(String message, Exception e);
}
