// Stand-in for Compose runtime-saveable's SaveableHolder under its renamed name g2.b_2: a its saver, d the value it holds.
package g2;

public class b_2 {
    public g_2 a;
    public Object d;
}
