// A file a book's page offers for download: its name and address, and whether it is a book file the shelf can
// import or an archive that holds book files.
package bookfile;

public class FileEntry {
    public final String name;
    public final String url;
    public final boolean isBookFile;
    public final boolean isArchive;

    public FileEntry(String name, String url) {
        this.name = name;
        this.url = url;
        String lower = name.toLowerCase(java.util.Locale.ROOT);
        this.isBookFile = lower.endsWith(".txt") || lower.endsWith(".epub") || lower.endsWith(".umd")
                || lower.endsWith(".pdf") || lower.endsWith(".mobi") || lower.endsWith(".azw3");
        this.isArchive = lower.endsWith(".zip") || lower.endsWith(".rar") || lower.endsWith(".7z");
    }
}
