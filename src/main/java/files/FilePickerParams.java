package files;

/**
 * What a document pick asks for: mode 0 picks a folder, any other mode a file; allowExtensions
 * (without dots) narrows the files offered, and title is shown by the picker where it can.
 */
public final class FilePickerParams {
    public int mode;
    public String title;
    public String[] allowExtensions;
    /** A value the asker gets back with the pick (the reader: the image to save in the folder picked), or null. */
    public String value;
    /** The file to save into the folder picked (mode 3, app.dispatch2.AwaitDeferredCoroutine 6), or null. */
    public FileBody body;

    /** mode as the merged classes name it (type). */
    public int getType() {
        return mode;
    }

    public void setType(int type) {
        mode = type;
    }
}
