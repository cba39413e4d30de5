// Stand-in for kotlin.ULong under its renamed name jp.t_2: a(first, second) is ULong equality (equals-impl0), which compares the two longs.
package jp;

public final class t_2 {
    private t_2() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
