// Stand-in for an unidentified library cache entry under the renamed name resources.ResourceEntry: release frees what it holds;
// entryPath is the path of an entry of Okio's resource file system, which case 23 of app.reader.text.SwitchedFunction reads.
package resources;

public abstract class ResourceEntry {
    public String entryPath;

    public abstract void release();
}
