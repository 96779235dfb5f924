/*
 * Abstract base for an Android sensor listener. start registers it for the first sensor of
 * sensorType, with events delivered on the executor's handler. onSensorChanged passes at most one
 * event per 200 ms to the subclass's handleSensorEvent. drainBuffer empties the buffer and stamps
 * each item's first slot from a static counter per sensor type, so numbering continues across
 * instances and drains. Exceptions from the subclass handlers are swallowed.
 */
package com.dortevik.revelocksdklib.services;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Iterator;
import java.util.List;

import strings.NativeReporter;

import com.dortevik.revelocksdklib.utils.BoundedQueue;

public abstract class SensorCollector implements SensorEventListener, ServiceController {
    public static final int reserved0 = 0;
    public static final int reserved1 = 0;
    public static final int reserved2 = 0;
    public static final int reserved3 = 0;
    public static final int reserved4 = 0;
    /**
     * Static counters, one per sensor type handled in assignCounters, shared by every collector of
     * that type; nothing here resets them.
     */
    public static int counter4;
    public static int counter5;
    public static int counter8;
    public static int counter10;
    public static int counter11;

    static {
        NativeReporter.a(SensorCollector.class, 484);
    }

    public final int getTypeCode() {
        return 10;
    }

    // Stamps each drained sample with a running per-sensor-type sequence number
    public final void assignCounters(List allItems) {
        Iterator itemIter = allItems.iterator();
        while (itemIter.hasNext()) {
            Object[] currentItem = (Object[]) itemIter.next();
            // Each item must be an Object[] with at least one slot. Post-increment gives the first
            // stamped item of a type 0, the next 1, and so on; items of a type not listed, such as
            // a magnetometer, keep their first slot unchanged.
            int series = this.sensorType;
            if (series == Sensor.TYPE_LINEAR_ACCELERATION) {
                currentItem[0] = counter10++;
            } else if (series == Sensor.TYPE_ROTATION_VECTOR) {
                currentItem[0] = counter11++;
            } else if (series == Sensor.TYPE_GYROSCOPE) {
                currentItem[0] = counter4++;
            } else if (series == Sensor.TYPE_LIGHT) {
                currentItem[0] = counter5++;
            } else if (series == Sensor.TYPE_PROXIMITY) {
                currentItem[0] = counter8++;
            }
        }
    }

    public int sensorType;
    public Context context;
    public SensorManager sensorManager;
    public final int maxIntervalMs;
    public TaskExecutor executor;
    public BoundedQueue buffer;
    /**
     * Minimum gap, in milliseconds, between events forwarded to handleSensorEvent.
     */
    public final int minIntervalMs;
    public long lastSampleTime;
    public long lastEventTime;

    /**
     * Synchronized so two drains cannot interleave; the drained list is stamped before being
     * returned, and clear runs on the buffer after the drain.
     */
    public synchronized List drainBuffer() {
        List result = this.buffer.drain();
        assignCounters(result);
        this.buffer.clear();
        return result;
    }

    public abstract void handleSensorEvent(SensorEvent event);

    public SensorCollector(Context context, TaskExecutor executor, int sensorType) {
        this.minIntervalMs = 200;
        this.maxIntervalMs = 2000;
        this.context = context;
        this.executor = executor;
        this.buffer = new BoundedQueue(10);
        // getSystemService(Class) requires API level 23 or later.
        this.sensorManager = context.getSystemService(SensorManager.class);
        this.sensorType = sensorType;
    }

    public abstract void handleAccuracy(Sensor sensor, int accuracy);

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        try {
            handleAccuracy(sensor, accuracy);
        } catch (Exception ignored) {
        }
    }

    /**
     * Rounds only the first three components to the nearest whole number, for example 2.5 to 3.0
     * and -2.5 to -2.0; both arrays need at least three elements.
     */
    public void roundValues(float[] input, float[] output) {
        output[0] = Math.round(input[0]);
        output[1] = Math.round(input[1]);
        output[2] = Math.round(input[2]);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            lastEventTime = System.currentTimeMillis();
            // With lastSampleTime starting at 0, the first event always passes. After that, events
            // at 1000, 1150 and 1210 ms forward only 1000 and 1210. If the handler throws,
            // lastSampleTime is not updated, so the next event passes at once.
            if (lastEventTime - lastSampleTime >= (long) minIntervalMs) {
                handleSensorEvent(event);
                lastSampleTime = lastEventTime;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean start() {
        // Returns false when the device has no sensor of this type; otherwise returns whether
        // registration succeeded.
        List sensorList = this.sensorManager.getSensorList(this.sensorType);
        if (sensorList.size() == 0) {
            return false;
        } else {
            return this.sensorManager.registerListener(this, (Sensor) sensorList.get(0), SensorManager.SENSOR_DELAY_UI, this.executor.getHandler());
        }
    }

    @Override
    public boolean stop() {
        // Unregisters this listener from every sensor it was registered for.
        this.sensorManager.unregisterListener(this);
        return true;
    }
}
