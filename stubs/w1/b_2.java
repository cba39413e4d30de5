// Stand-in for an unidentified library key type under the renamed name w1.b_2: an anchor that a w1.k_2 cursor can find.
package w1;

public class b_2 {
}
