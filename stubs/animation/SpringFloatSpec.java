// Stand-in for Compose's FloatSpringSpec under the renamed name animation.SpringFloatSpec: a
// damped spring (mass 1) pulling the value to its target; it ends when both the distance and the
// velocity are within the visibility threshold.
package animation;

/**
 * Gives the value and velocity at any play time from the closed-form solution for over-,
 * critically or under-damped springs, chosen by the damping ratio; only getDurationNanos searches
 * step by step.
 */
public final class SpringFloatSpec implements FloatSpec {
    /** Compose's Spring.DampingRatioNoBouncy and Spring.StiffnessMedium. */
    public static final float DEFAULT_DAMPING_RATIO = 1f;
    public static final float DEFAULT_STIFFNESS = 1500f;
    public static final float DEFAULT_VISIBILITY_THRESHOLD = 0.01f;

    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    public SpringFloatSpec() {
        this(DEFAULT_VISIBILITY_THRESHOLD);
    }

    public SpringFloatSpec(float visibilityThreshold) {
        this(DEFAULT_DAMPING_RATIO, DEFAULT_STIFFNESS, visibilityThreshold);
    }

    public SpringFloatSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
        if (dampingRatio < 0f) throw new IllegalArgumentException("Damping ratio must be non-negative");
        if (stiffness <= 0f) throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    /** Displacement from the target (index 0) and velocity (index 1) after t seconds. */
    private double[] state(double t, double x0, double v0) {
        double omega = Math.sqrt(stiffness);
        double zeta = dampingRatio;
        double x;
        double v;
        if (zeta > 1) {
            double root = omega * Math.sqrt(zeta * zeta - 1);
            double gammaPlus = -zeta * omega + root;
            double gammaMinus = -zeta * omega - root;
            double coeffB = (gammaMinus * x0 - v0) / (gammaMinus - gammaPlus);
            double coeffA = x0 - coeffB;
            x = coeffA * Math.exp(gammaMinus * t) + coeffB * Math.exp(gammaPlus * t);
            v = coeffA * gammaMinus * Math.exp(gammaMinus * t) + coeffB * gammaPlus * Math.exp(gammaPlus * t);
        } else if (zeta == 1) {
            double coeffA = x0;
            double coeffB = v0 + omega * x0;
            double decay = Math.exp(-omega * t);
            x = (coeffA + coeffB * t) * decay;
            v = (coeffB - omega * (coeffA + coeffB * t)) * decay;
        } else {
            double dampedOmega = omega * Math.sqrt(1 - zeta * zeta);
            double cosCoeff = x0;
            double sinCoeff = (zeta * omega * x0 + v0) / dampedOmega;
            double decay = Math.exp(-zeta * omega * t);
            double cos = Math.cos(dampedOmega * t);
            double sin = Math.sin(dampedOmega * t);
            x = decay * (cosCoeff * cos + sinCoeff * sin);
            v = decay * (-zeta * omega * (cosCoeff * cos + sinCoeff * sin) + dampedOmega * (sinCoeff * cos - cosCoeff * sin));
        }
        return new double[] {x, v};
    }

    @Override
    public float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        double[] s = state(playTimeNanos / 1e9, initialValue - targetValue, initialVelocity);
        return (float) (s[0] + targetValue);
    }

    @Override
    public float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        return (float) state(playTimeNanos / 1e9, initialValue - targetValue, initialVelocity)[1];
    }

    @Override
    public float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
        return 0f;
    }

    /** The first millisecond at which the spring stays within the threshold, as nanoseconds (at most 60 s). */
    @Override
    public long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        double x0 = initialValue - targetValue;
        // Stepping whole milliseconds and also requiring the speed to be under the threshold
        // differs from Compose, which estimates the duration in closed form from the spring's
        // decay.
        for (long millis = 0; millis < 60_000; millis++) {
            double[] s = state(millis / 1000.0, x0, initialVelocity);
            if (Math.abs(s[0]) <= visibilityThreshold && Math.abs(s[1]) <= visibilityThreshold) return millis * 1_000_000L;
        }
        return 60_000L * 1_000_000L;
    }
}
