// Stand-in for an unidentified library resource handle under the renamed name resources.ResourceHandle: close releases it.
package resources;

public interface ResourceHandle {
    void close();
}
