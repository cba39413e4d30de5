// Stand-in for an unidentified library cache entry under the renamed name resources.ResourceEntry: release frees what it holds.
package resources;

public interface ResourceEntry {
    void release();
}
