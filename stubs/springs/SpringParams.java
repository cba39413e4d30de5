// Stand-in for DynamicAnimation's SpringForce under the renamed name springs.SpringParams: finalPosition the rest position, stiffness and
// damping ratio, velocityThreshold/valueThreshold below which the spring counts as at rest; updateValues steps the damped spring by
// deltaTime milliseconds (over-, critically or under-damped).
package springs;

import motion.MotionState;

public class SpringParams {
    public double finalPosition = Double.MAX_VALUE;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    public double velocityThreshold = 0.75 * 62.5;
    public double valueThreshold = 0.75 / 62.5;
    private final MotionState state = new MotionState();

    /**
     * Nothing here checks finalPosition, so a spring left at Double.MAX_VALUE steps toward that
     * value, whereas SpringForce.updateValues throws IllegalStateException when no final position
     * was set.
     */
    public MotionState updateValues(double lastDisplacementValue, double lastVelocity, long timeElapsed) {
        double naturalFreq = Math.sqrt(stiffness);
        double deltaT = timeElapsed / 1000d;
        double lastDisplacement = lastDisplacementValue - finalPosition;
        double displacement;
        double currentVelocity;
        if (dampingRatio > 1) {
            double root = naturalFreq * Math.sqrt(dampingRatio * dampingRatio - 1);
            double gammaPlus = -dampingRatio * naturalFreq + root;
            double gammaMinus = -dampingRatio * naturalFreq - root;
            double coeffA = lastDisplacement - (gammaMinus * lastDisplacement - lastVelocity) / (gammaMinus - gammaPlus);
            double coeffB = (gammaMinus * lastDisplacement - lastVelocity) / (gammaMinus - gammaPlus);
            displacement = coeffA * Math.exp(gammaMinus * deltaT) + coeffB * Math.exp(gammaPlus * deltaT);
            currentVelocity = coeffA * gammaMinus * Math.exp(gammaMinus * deltaT) + coeffB * gammaPlus * Math.exp(gammaPlus * deltaT);
        } else if (dampingRatio == 1) {
            double coeffA = lastDisplacement;
            double coeffB = lastVelocity + naturalFreq * lastDisplacement;
            displacement = (coeffA + coeffB * deltaT) * Math.exp(-naturalFreq * deltaT);
            currentVelocity = (coeffA + coeffB * deltaT) * Math.exp(-naturalFreq * deltaT) * -naturalFreq
                    + coeffB * Math.exp(-naturalFreq * deltaT);
        } else {
            double dampedFreq = naturalFreq * Math.sqrt(1 - dampingRatio * dampingRatio);
            double cosCoeff = lastDisplacement;
            double sinCoeff = (1 / dampedFreq) * (dampingRatio * naturalFreq * lastDisplacement + lastVelocity);
            double decay = Math.exp(-dampingRatio * naturalFreq * deltaT);
            displacement = decay * (cosCoeff * Math.cos(dampedFreq * deltaT) + sinCoeff * Math.sin(dampedFreq * deltaT));
            currentVelocity = displacement * -naturalFreq * dampingRatio
                    + decay * (-dampedFreq * cosCoeff * Math.sin(dampedFreq * deltaT) + dampedFreq * sinCoeff * Math.cos(dampedFreq * deltaT));
        }
        state.value = (float) (displacement + finalPosition);
        state.velocity = (float) currentVelocity;
        return state;
    }
}
