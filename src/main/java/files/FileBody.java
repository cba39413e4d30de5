package files;

/** A file that a document pick saves (FilePickerParams.body): its bytes, its name and its MIME type. */
public final class FileBody {
    public final byte[] bytes;
    public final String name;
    public final String mimeType;

    public FileBody(byte[] bytes, String name, String mimeType) {
        this.bytes = bytes;
        this.name = name;
        this.mimeType = mimeType;
    }
}
