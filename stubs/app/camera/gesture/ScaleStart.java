// Stand-in for ZXingLite's scale-gesture event "scale began or ended" under the renamed name
// app.camera.gesture.ScaleStart (its listener resets the zoom step).
package app.camera.gesture;

public final class ScaleStart {
}
