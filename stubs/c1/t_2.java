// Stand-in for Compose animation-core's FloatAnimationSpec under its renamed name c1.t_2: one float animated from an initial to a target value (times in nanoseconds).
package c1;

public interface t_2 {
    /** getEndVelocity(initialValue, targetValue, initialVelocity) */
    float b(float initialValue, float targetValue, float initialVelocity);

    /** getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity) */
    float c(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    /** getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity) */
    float d(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    /** getDurationNanos(initialValue, targetValue, initialVelocity) */
    long e(float initialValue, float targetValue, float initialVelocity);
}
