// Stand-in for androidx.collection's MutableIntObjectMap under its renamed name z0.u_2 (saved and restored by the composer; no member read here).
package z0;

public class u_2 {
}
