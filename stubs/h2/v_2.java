// Stand-in for Compose runtime's scoped-state owner under its renamed name h2.v_2: h its lock, j its current node (h2.u_2).
package h2;

public class v_2 {
    public final Object h = new Object();
    public Object j;
}
