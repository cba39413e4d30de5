// Stand-in for a Compose foundation node under the renamed name z2.k_2 (DispatchFunction's last case keeps the first
// with p set): p whether it takes part.
package z2;

public class k_2 {
    public boolean p;
}
