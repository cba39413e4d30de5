// Stand-in for Compose UI's Modifier.Node entry under its renamed name j2.h_2 (added to a z0.a0_2 list).
package j2;

public class h_2 {
}
