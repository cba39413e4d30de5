// Stand-in for an unidentified text-tree text node under the renamed name hh.r1_2: its position and text.
package hh;

public class r1_2 extends p1_2 {
    public final Object position;
    public final String text;

    public r1_2(Object position, String text) {
        this.position = position;
        this.text = text;
    }
}
