// Stand-in for epublib's zip entry under the renamed name app.zip.ZipEntryHeader: name, which fields are known
// (flags; 2: the compressed size), compression method, compressed size, name length and the local header's offset.
package app.zip;

public class ZipEntryHeader {
    public String name;
    public int flags;
    public short method;
    public int size;
    public int nameLength;
    public long offset;
}
