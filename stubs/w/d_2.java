// Stand-in for an R8-unboxed enum under its renamed name w.d_2 (the regex option letters of app.export.ResourceUtils): j(n) is values(), the codes 1..n of its n entries in order.
package w;

public final class d_2 {
    private d_2() {
    }

    public static int[] j(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
