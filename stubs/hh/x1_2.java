// Stand-in for an unidentified text-tree default node under the renamed name hh.x1_2: a the shared instance.
package hh;

public final class x1_2 extends p1_2 {
    public static final x1_2 a = new x1_2();
}
