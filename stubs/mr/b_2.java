// Stand-in for kotlin-reflect's KotlinClassHeader under its renamed name mr.b_2: the class kind (a) and the metadata's data strings (c; a multifile facade's part names).
package mr;

public final class b_2 {
    public final a_2 a;
    public final String[] c;

    public b_2(a_2 kind, String[] data) {
        this.a = kind;
        this.c = data;
    }
}
