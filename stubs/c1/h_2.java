// Stand-in for Compose animation-core's AnimationState under its renamed name c1.h_2: the value and velocity an animation reached.
package c1;

public class h_2 {
    public Object value;
    public Object velocity;

    @Override
    public String toString() {
        return "AnimationState(value=" + value + ", velocity=" + velocity + ")";
    }
}
