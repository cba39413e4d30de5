// Stand-in for Glide's ObjectKey under the renamed name keys.ValueKey: a cache key equal to its object's.
package keys;

public final class ValueKey {
    public final Object value;

    public ValueKey(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueKey && ((ValueKey) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
