// Stand-in for Compose UI's SemanticsModifierNode under its renamed name e3.s1_2: m() shouldClearDescendantSemantics,
// e0() shouldMergeDescendantSemantics, x(config) applySemantics.
package e3;

public interface s1_2 {
    boolean m();

    boolean e0();

    void x(l3.u_2 configuration);
}
