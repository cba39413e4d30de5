// Stand-in for Compose runtime's movable-content state reference under the renamed name t1.j0_2 (passed along, no member read here).
package t1;

public class j0_2 {
}
