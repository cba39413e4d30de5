// Stand-in for Compose UI's DelegatingNode under its renamed name e3.g_2: p the first node it delegates to (siblings follow through f).
package e3;

public class g_2 extends j2.i_2 {
    public j2.i_2 p;
}
