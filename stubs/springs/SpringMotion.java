// Stand-in for DynamicAnimation's SpringAnimation under the renamed name springs.SpringMotion: value/velocity, the allowed range, the
// spring, a final position waiting to be applied (Float.MAX_VALUE for none), whether an end was asked for, the last frame time, the
// running and start-value flags, the end listeners; setPropertyValue hands the value to the animated property.
package springs;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public class SpringMotion {
    public float value;
    public float velocity;
    public float minValue = -Float.MAX_VALUE;
    public float maxValue = Float.MAX_VALUE;
    public final SpringParams spring = new SpringParams();
    public float pendingFinalPosition = Float.MAX_VALUE;
    public boolean endRequested;
    public long lastFrameTime;
    public boolean running;
    public boolean startValueSet;
    public final ArrayList<Object> endListeners = new ArrayList<>();
    public final Function1<Float, ?> property;

    public SpringMotion(Function1<Float, ?> property) {
        this.property = property;
    }

    public void setPropertyValue(float value) {
        property.invoke(value);
    }
}
