// Stand-in for Typesafe Config's Path under the renamed name configpath.PathNode: first the first element, rest the remainder (null for a one-element path).
package configpath;

public final class PathNode {
    public final String first;
    public final PathNode rest;

    public PathNode(String first, PathNode rest) {
        this.first = first;
        this.rest = rest;
    }

    @Override
    public String toString() {
        return rest == null ? first : first + "." + rest;
    }
}
