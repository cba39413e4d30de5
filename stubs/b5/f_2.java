// Stand-in for androidx.core's TextDirectionHeuristicsCompat under its renamed name b5.f_2: a FIRSTSTRONG_LTR.
package b5;

public final class f_2 {
    private f_2() {
    }

    public static final e_2 a = new e_2() {
    };
}
