// Stand-in for Compose UI's window-insets values of one kind under its renamed name c3.j0_2: b whether it animates;
// h/i the current start and end values, f/g and j/k the animation's source and target rulers and values.
package c3;

public class j0_2 {
    public final t1.k0_2 b = new t1.k0_2(false);
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
}
