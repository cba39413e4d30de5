package files;

/**
 * What a document pick asks for: mode 0 picks a folder, any other mode a file; allowExtensions
 * (without dots) narrows the files offered, and title is shown by the picker where it can.
 */
public final class FilePickerParams {
    public int mode;
    public String title;
    public String[] allowExtensions;
}
