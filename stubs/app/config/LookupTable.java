// Stand-in for Typesafe Config's small hash map under the renamed name app.config.LookupTable: buckets of chained
// entries (app/epub/Wrapper.lookup reads them); put adds one.
package app.config;

import app.misc.BucketChain;

public class LookupTable {
    public final BucketChain[] buckets;

    public LookupTable(int size) {
        buckets = new BucketChain[size];
    }

    public void put(LookupKey key, LookupValue value) {
        int index = Math.abs(key.hashCode() % buckets.length);
        buckets[index] = new BucketChain(key, value, buckets[index]);
    }
}
