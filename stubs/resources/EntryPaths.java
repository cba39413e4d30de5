// Stand-in for Okio's resource entry path under the renamed name resources.EntryPaths: an entry's path below the root.
package resources;

public final class EntryPaths {
    private EntryPaths() {
    }

    public static okio.Path toPath(String entryPath) {
        return ResourceRoots.ROOT.resolve(entryPath);
    }
}
