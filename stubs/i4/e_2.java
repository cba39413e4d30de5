// Stand-in for ConstraintLayout's solver DependencyGraph under the name i4.e_2 (no caller names it; h4.e_2.t0 holds it): a is whether the graph must be built again.
package i4;

public final class e_2 {
    public boolean a = true;
}
