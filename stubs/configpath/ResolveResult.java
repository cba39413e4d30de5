// Stand-in for Typesafe Config's ResolveResult under the renamed name configpath.ResolveResult: the context after resolving (state) and the resolved value.
package configpath;

public final class ResolveResult {
    public final com.typesafe.config.impl.b_2 state;
    public final ValueNode value;
    /** state, as convert.TypeHolder's modifier case names it. */
    public final com.typesafe.config.impl.b_2 context;

    public ResolveResult(com.typesafe.config.impl.b_2 state, ValueNode value) {
        this.state = state;
        this.value = value;
        this.context = state;
    }
}
