// Stand-in for the value that o6.e_2.r gives under its renamed name o6.f_2 (unidentified; it holds the tracker it was made over).
package o6;

public class f_2 {
    public final Object source;

    public f_2(Object source) {
        this.source = source;
    }
}
