// Stand-in for ZXingLite's AmbientLightManager.OnLightSensorEventListener under the renamed name scan.GestureState:
// told when the ambient light turns dark or bright.
package scan;

public interface GestureState {
    void onDarkChanged(boolean dark);
}
