// Stand-in for kotlin.io's File.resolve under the renamed name paths.PathUtils: joins a folder and a relative path.
package paths;

public final class PathUtils {
    private PathUtils() {
    }

    public static String join(String parent, String child) {
        return kotlin.io.FilesKt.resolve(new java.io.File(parent), child).getPath();
    }
}
