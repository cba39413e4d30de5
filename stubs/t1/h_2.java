// Stand-in for Compose runtime's Composer companion under its renamed name t1.h_2: a the Empty marker of an unset slot.
package t1;

public final class h_2 {
    public static final c_2 a = new c_2();

    private h_2() {
    }
}
