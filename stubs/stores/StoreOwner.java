// Stand-in for Compose's value-store owner marker under the renamed name stores.StoreOwner.
package stores;

public interface StoreOwner {
}
