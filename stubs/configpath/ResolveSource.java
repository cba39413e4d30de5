// Stand-in for Typesafe Config's ResolveSource under the renamed name configpath.ResolveSource: the root that substitutions are looked up in.
package configpath;

public final class ResolveSource {
    public final ValueNode root;

    public ResolveSource(ValueNode root) {
        this.root = root;
    }
}
