// Stand-in for an unidentified library holder under its renamed name y2.d_2 (a merged case reads only its value d).
package y2;

public class d_2 {
    public Object d;

    public d_2(Object value) {
        this.d = value;
    }
}
