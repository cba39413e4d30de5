// Stand-in for Compose UI's PointerInputChange under its renamed name w2.b_2: c the position and g the previous
// position (packed Offsets), d whether it is pressed, h whether it was pressed before, i whether it is consumed.
package w2;

public class b_2 {
    public long c;
    public boolean d;
    public long g;
    public boolean h;
    public boolean i;
}
