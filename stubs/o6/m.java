// Stand-in for o6.f_2's renamed subclass o6.m: made over a fj.g1_2.
package o6;

public final class m extends f_2 {
    public m(fj.g1_2 source) {
        super(source);
    }
}
