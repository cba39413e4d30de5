// Stand-in for androidx.fragment's SpecialEffectsController.Operation under its renamed name f0_2: a its final state, c its fragment.
package androidx.fragment.app;

public class f0_2 {
    public final Object a;
    public final Fragment c;

    public f0_2(Object finalState, Fragment fragment) {
        this.a = finalState;
        this.c = fragment;
    }
}
