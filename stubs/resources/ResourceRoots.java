// Stand-in for the root of Okio's resource file system under the renamed name resources.ResourceRoots.
package resources;

public final class ResourceRoots {
    public static final okio.Path ROOT = okio.Path.get("/");

    private ResourceRoots() {
    }
}
