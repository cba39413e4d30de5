// Stand-in for Compose's VectorizedAnimationSpec under the renamed name animation.VectorSpec: an
// animation of a ValueVector given its start, target and start velocity; times in nanoseconds.
package animation;

public interface VectorSpec {
    ValueVector valueAtNanos(long playTimeNanos, ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity);

    ValueVector velocityAtNanos(long playTimeNanos, ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity);

    ValueVector endVelocity(ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity);

    long durationNanos(ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity);
}
