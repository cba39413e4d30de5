// Stand-in for Glide's ResourceEncoder under its renamed name ga.l_2 (no member is called here).
package ga;

public interface l_2 {
}
