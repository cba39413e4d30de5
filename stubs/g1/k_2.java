// Stand-in for Compose foundation's Interaction under its renamed name g1.k_2: a press, hover or focus a node emits.
package g1;

public class k_2 {
}
