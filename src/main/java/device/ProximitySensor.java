/*
 * Turns ambient light readings into dark or bright events for a GestureState listener, throttled
 * in time and with a gap between the two thresholds. The default light sensor is fetched at
 * construction, and readings are ignored while enabled is false; with no listener set a reading
 * still advances the throttle time.
 */
package device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import scan.GestureState;

public final class ProximitySensor implements SensorEventListener {

    public final SensorManager sensorManager;
    public final Sensor sensor;
    public boolean enabled;
    public long lastShakeTime;
    public GestureState listener;

    public ProximitySensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        enabled = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!enabled) return;
        long now = System.currentTimeMillis();
        // handle at most one reading every 150 ms
        if (now - lastShakeTime < 150) return;
        lastShakeTime = now;

        GestureState l = listener;
        if (l != null) {
            // light level in lux: dark at or below 45, bright at or above 100
            float dist = event.values[0];
            // Readings between 45 and 100, such as 60, send nothing, so small changes near one
            // threshold do not flip the state back and forth.
            if (dist <= 45f) {
                l.onDarkChanged(true);
            } else if (dist >= 100f) {
                l.onDarkChanged(false);
            }
        }
    }
}
