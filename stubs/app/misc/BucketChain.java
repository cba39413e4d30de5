// Stand-in for a bucket entry of Typesafe Config's small hash map under the renamed name app.misc.BucketChain: a
// key, its value and the next entry of the bucket; find walks the chain for the key.
package app.misc;

public class BucketChain {
    public final Object key;
    public final Object value;
    public final BucketChain next;

    public BucketChain(Object key, Object value, BucketChain next) {
        this.key = key;
        this.value = value;
        this.next = next;
    }

    public Object find(Object key) {
        for (BucketChain entry = this; entry != null; entry = entry.next) {
            if (entry.key.equals(key)) return entry.value;
        }
        return null;
    }
}
