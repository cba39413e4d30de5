// Stand-in for an archive entry source under the renamed name sources.EntrySource: the entry to open (null when
// none was found) and whether the source owns it.
package sources;

import entries.ArchiveEntry;

public final class EntrySource {
    public final ArchiveEntry entry;
    public final boolean owned;

    public EntrySource(ArchiveEntry entry, boolean owned) {
        this.entry = entry;
        this.owned = owned;
    }
}
