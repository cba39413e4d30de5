// Stand-in for ZXingLite's scale-gesture event "scale changed" under the renamed name app.camera.gesture.ScaleChange:
// the factor since the last step.
package app.camera.gesture;

public final class ScaleChange {
    public final float scale;

    public ScaleChange(float scale) {
        this.scale = scale;
    }
}
