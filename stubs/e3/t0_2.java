// Stand-in for Compose UI's ModifierNodeElement under its renamed name e3.t0_2: d creates the element's node, e updates
// a node made by an equal element.
package e3;

public abstract class t0_2<N> {
    public abstract N d();

    public abstract void e(N node);
}
