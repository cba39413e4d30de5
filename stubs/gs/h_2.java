// Stand-in for an unidentified kotlin-reflect piece under the renamed name gs.h_2 (about/ActionDispatcher case 7): a
// member scope with the type refiner it was made with.
package gs;

public final class h_2 {
    public final k_2 a;
    public final js.f_2 b;

    public h_2(k_2 scope, js.f_2 refiner) {
        this.a = scope;
        this.b = refiner;
    }
}
