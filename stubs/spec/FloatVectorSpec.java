// Stand-in for Compose's VectorizedFloatAnimationSpec under the renamed name spec.FloatVectorSpec:
// animates each dimension of a ValueVector with that dimension's FloatSpec; it lasts as long as
// the longest of them.
package spec;

import animation.FloatSpec;
import animation.SpecProvider;
import animation.ValueVector;
import animation.VectorSpec;

public final class FloatVectorSpec implements VectorSpec {
    private final SpecProvider anims;

    public FloatVectorSpec(SpecProvider anims) {
        this.anims = anims;
    }

    @Override
    public ValueVector valueAtNanos(long playTimeNanos, ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity) {
        // This stub builds a fresh vector on every call, as do velocityAtNanos and endVelocity,
        // whereas Compose's VectorizedFloatAnimationSpec fills and returns one cached vector per
        // method.
        ValueVector out = initialValue.newVector();
        for (int i = 0; i < out.size(); i++) {
            out.set(i, anims.get(i).getValueFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        return out;
    }

    @Override
    public ValueVector velocityAtNanos(long playTimeNanos, ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity) {
        ValueVector out = initialVelocity.newVector();
        for (int i = 0; i < out.size(); i++) {
            out.set(i, anims.get(i).getVelocityFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        return out;
    }

    @Override
    public ValueVector endVelocity(ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity) {
        ValueVector out = initialVelocity.newVector();
        for (int i = 0; i < out.size(); i++) {
            out.set(i, anims.get(i).getEndVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        return out;
    }

    @Override
    public long durationNanos(ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity) {
        long max = 0;
        for (int i = 0; i < initialValue.size(); i++) {
            FloatSpec spec = anims.get(i);
            max = Math.max(max, spec.getDurationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        return max;
    }
}
