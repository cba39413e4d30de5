// Stand-in for an unidentified text-tree node kind under the renamed name hh.w1_2 (after it ModeHolder flushes text
// with the flag it had).
package hh;

public class w1_2 extends p1_2 {
}
