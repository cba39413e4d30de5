// Stand-in for Compose foundation's FocusInteraction.Unfocus under its renamed name g1.e_2: the focus it ends.
package g1;

public final class e_2 {
    public final Object focus;

    public e_2(Object focus) {
        this.focus = focus;
    }
}
