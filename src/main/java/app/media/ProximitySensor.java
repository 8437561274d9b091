/*
 * Wraps the system proximity sensor. register starts passing each reading to the callback, and
 * unregister stops it. Both methods do nothing when the sensor service is missing.
 */
package app.media;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.welrovik.module_base.MyApplication;

/**
 * Reports the proximity sensor's values while registered (0 means something is near the screen).
 */
public class ProximitySensor implements SensorEventListener {
    public interface Callback {
        void onChanged(float[] values);
    }

    public final Callback callback;
    public final SensorManager sensorManager;

    public ProximitySensor(Callback callback) {
        this.callback = callback;
        // The service comes from the application object, so the listener holds no activity; it may
        // be null, which the other methods check.
        this.sensorManager = (SensorManager) MyApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
    }

    public void register() {
        // On a device without a proximity sensor, register does nothing and the callback is never
        // called.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregister() {
        if (sensorManager != null) {
            // Detaches this listener from every sensor, so it can be called even when register
            // found no sensor.
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Passes the raw values array on each reading; for a proximity sensor the first entry is
        // the distance.
        callback.onChanged(event.values);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
