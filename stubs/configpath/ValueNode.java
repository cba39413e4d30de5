// Stand-in for Typesafe Config's AbstractConfigValue under the renamed name configpath.ValueNode: resolve gives the value with its substitutions resolved (a plain value is already resolved).
package configpath;

public abstract class ValueNode {
    public ValueNode resolve(com.typesafe.config.impl.b_2 context, ResolveSource source) {
        return this;
    }
}
