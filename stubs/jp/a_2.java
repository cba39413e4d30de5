// Stand-in for kotlin.ResultKt under its renamed name jp.a_2: e is throwOnFailure, handed on to kotlin-stdlib.
package jp;

public final class a_2 {
    private a_2() {
    }

    public static void e(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
