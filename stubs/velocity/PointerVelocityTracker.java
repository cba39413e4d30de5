// Stand-in for Compose's VelocityTracker under the renamed name velocity.PointerVelocityTracker:
// one AxisVelocityTracker per axis.
package velocity;

public final class PointerVelocityTracker {
    public final AxisVelocityTracker xTracker = new AxisVelocityTracker();
    public final AxisVelocityTracker yTracker = new AxisVelocityTracker();

    public void addPosition(long timeMillis, float x, float y) {
        xTracker.addDataPoint(timeMillis, x);
        yTracker.addDataPoint(timeMillis, y);
    }

    public void resetTracking() {
        xTracker.resetTracking();
        yTracker.resetTracking();
    }
}
