// Stand-in for Compose runtime's SlotReader holder under its renamed name x1.b_2: b the table being read, e whether reads are recorded.
package x1;

public class b_2 {
    public a_2 b = new a_2();
    public boolean e = true;
}
