// The app's file-picker contract: a file to be written where the user picks (its bytes, file name and MIME type).
package dispatch;

public final class FileData {
    public final byte[] bytes;
    public final String name;
    public final String mimeType;

    public FileData(byte[] bytes, String name, String mimeType) {
        this.bytes = bytes;
        this.name = name;
        this.mimeType = mimeType;
    }
}
