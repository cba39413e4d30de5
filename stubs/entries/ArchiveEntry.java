// Stand-in for an archive entry (like java.util.zip.ZipEntry) under the renamed name entries.ArchiveEntry: its name,
// and clone() gives an unshared copy.
package entries;

public class ArchiveEntry implements Cloneable {
    public final String name;

    public ArchiveEntry(String name) {
        this.name = name;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
