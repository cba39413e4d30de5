// Stand-in for DynamicAnimation's MassState under the renamed name motion.MotionState: value and velocity after a step.
package motion;

public class MotionState {
    public float value;
    public float velocity;
}
