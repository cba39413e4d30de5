// Stand-in for Compose UI's composition-local holder under its renamed name f3.j1_2: a its slot, whose b is the stored value.
package f3;

public class j1_2 {
    public static final class Slot {
        public Object b;
    }

    public final Slot a = new Slot();
}
