// Stand-in for Compose's RetainedValuesStore (managed values kept across compositions) under the renamed name
// stores.ManagedValues: installed once, then marked as entered.
package stores;

public class ManagedValues {
    public final int capacity;
    public boolean installed;
    public boolean entered;

    public ManagedValues(int capacity) {
        this.capacity = capacity;
    }

    public void install() {
        installed = true;
    }
}
