package app.ui.dispatch;

/** What the file picker is asked for: its mode (1 pick a file, 4 pick a folder) and the file extensions it offers. */
public final class PickerOptions {
    public int mode;
    public String[] allowExtensions;
}
