// Stand-in for Typesafe Config's AbstractConfigValue.Modifier under the renamed name configpath.PathResolver: resolvePath gives the replacement for one child of a parent value.
package configpath;

public interface PathResolver {
    ValueNode resolvePath(ValueNode value, String key);
}
