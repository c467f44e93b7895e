/*
 * Rotates an Amap marker to follow the device heading from the orientation sensor, corrected for
 * screen rotation. The owner registers and unregisters the listener around its own lifecycle and
 * may set or swap the marker at any time. Updates are throttled both by time and by a minimum
 * change in angle.
 */
package com.ixtatia.mm.android.location.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

public class SensorEventHelper implements SensorEventListener
{
    /**
     * Minimum gap between applied rotations, counted from the last applied rotation rather than
     * from the last event.
     */
    private final int updateIntervalMs = 100;
    private Context context;
    private SensorManager sensorManager;
    private Sensor sensor;
    private long lastUpdateTime = 0;
    private float lastAngle;

    private Marker marker;

    public SensorEventHelper(Context context)
    {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    //返回当前设备转动角度
    public static int getDisplayRotation(Context context)
    {
        // Quarter turns map to degrees, with ROTATION_270 given as -90; any other value gives 0.
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        switch (rotation)
        {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return -90;
        }

        return 0;
    }

    public void registerListener()
    {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void setMarker(Marker marker)
    {
        this.marker = marker;
    }

    public void unregisterListener()
    {
        sensorManager.unregisterListener(this, sensor);
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        if ((System.currentTimeMillis() - lastUpdateTime) < updateIntervalMs)
        {
            return;
        }

        SensorEvent orientationEvent = event;
        Sensor mSensor = orientationEvent.sensor;

        if (mSensor.getType() == Sensor.TYPE_ORIENTATION)
        {
            float x = orientationEvent.values[0];
            // Example: heading 300 with rotation 0 stays 300, which the wrap below turns into -60.
            x = (x + getDisplayRotation(context)) % 360;
            // restrict the rotate angle in range [-180~180]
            if (x > 180)
            {
                x -= 360;
            }
            else if (x < -180)
            {
                x += 360;
            }

            // ignore changes smaller than 3 degrees
            if (Math.abs(lastAngle - x) < 3)
            {
                return;
            }

            // A NaN heading passes the 3-degree check, since any comparison with NaN is false, and
            // is stored as 0.
            lastAngle = Float.isNaN(x) ? 0 : x;

            if (null != marker)
            {
                // The marker angle is the inverse of the heading. Example: a heading of -60 sets
                // 420.
                marker.setRotateAngle(360 - lastAngle);
            }
            // Set only after a rotation is applied, so ignored small changes do not restart the
            // throttle.
            lastUpdateTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }
}
