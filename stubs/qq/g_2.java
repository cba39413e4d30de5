// Stand-in for kotlin-reflect's Annotations.Companion under its renamed name qq.g_2: a is the empty annotations.
package qq;

public final class g_2 {
    private g_2() {
    }

    public static final f_2 a = new f_2();
}
