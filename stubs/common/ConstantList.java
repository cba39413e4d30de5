// Stand-in for a Guava ImmutableList constant of Media3's DefaultBandwidthMeter under the renamed name
// common.ConstantList: an unmodifiable list of the values it was made with.
package common;

import java.util.AbstractList;

public final class ConstantList extends AbstractList<Object> {
    private final Object[] values;

    public ConstantList(Object... values) {
        this.values = values.clone();
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
