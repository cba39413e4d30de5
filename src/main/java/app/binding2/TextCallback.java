// Told of the text saved in an EditTextDialog, with the request id the dialog was opened with.
package app.binding2;

public interface TextCallback {
    void onTextSaved(String text, String requestId);
}
