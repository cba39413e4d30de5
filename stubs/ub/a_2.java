// Stand-in for kotlin.jvm.internal.Intrinsics.stringPlus under the renamed name ub.a_2.m: the two strings joined
// (null as "null").
package ub;

public final class a_2 {
    private a_2() {
    }

    public static String m(String a, Object b) {
        return String.valueOf(a) + b;
    }
}
