// Stand-in for Compose's AnimationVector under the renamed name animation.ValueVector: the values
// of an animated value's dimensions.
package animation;

public final class ValueVector {
    private final float[] values;

    public ValueVector(float... values) {
        this.values = values.clone();
    }

    public int size() {
        return values.length;
    }

    public float get(int index) {
        return values[index];
    }

    public void set(int index, float value) {
        values[index] = value;
    }

    /** A vector of the same size, all zero. */
    public ValueVector newVector() {
        return new ValueVector(new float[values.length]);
    }
}
