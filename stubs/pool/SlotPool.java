// Stand-in for Compose runtime's slot pool under the renamed name pool.SlotPool: a fixed number of slots.
package pool;

public class SlotPool {
    public final Object[] slots;

    public SlotPool(int size) {
        slots = new Object[size];
    }
}
