// Stand-in for an archive reader (zip-style file with a central index) under the renamed name archive.ArchiveFile:
// index maps entry names to entries; openEntry opens one entry's data.
package archive;

import java.io.IOException;
import java.io.InputStream;

import sources.EntrySource;

public abstract class ArchiveFile {
    public Object index;

    public abstract InputStream openEntry(EntrySource source) throws IOException;
}
