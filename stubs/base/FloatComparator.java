// Stand-in for kotlin.ULong under its renamed name base.FloatComparator: areEqual(first, second) is ULong equality (packed Color values), as jp.t_2 gives it.
package base;

public final class FloatComparator {
    private FloatComparator() {
    }

    public static boolean areEqual(long first, long second) {
        return jp.t_2.a(first, second);
    }
}
