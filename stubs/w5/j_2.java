// Stand-in for androidx.fragment's SpecialEffectsController operation info under its renamed name w5.j_2: a the operation's fragment state.
package w5;

public class j_2 {
    public final androidx.fragment.app.f0_2 a;

    public j_2(androidx.fragment.app.f0_2 state) {
        this.a = state;
    }
}
