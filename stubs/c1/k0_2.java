// Stand-in for Compose animation-core's VectorizedFiniteAnimationSpec under its renamed name c1.k0_2: a spec over AnimationVectors (c1.n_2), times in nanoseconds.
package c1;

public interface k0_2 {
    /** getEndVelocity(initialValue, targetValue, initialVelocity) */
    n_2 A(n_2 initialValue, n_2 targetValue, n_2 initialVelocity);

    /** getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity) */
    n_2 l(long playTimeNanos, n_2 initialValue, n_2 targetValue, n_2 initialVelocity);

    /** getDurationNanos(initialValue, targetValue, initialVelocity) */
    long t(n_2 initialValue, n_2 targetValue, n_2 initialVelocity);

    /** getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity) */
    n_2 x(long playTimeNanos, n_2 initialValue, n_2 targetValue, n_2 initialVelocity);
}
