/*
 * Ties a SensorManager, a sensor and a GravityTiltListener into a session: start registers the
 * listener for that sensor and stop unregisters it. Nothing is registered at construction, so
 * events flow only between start and stop.
 */
package com.bribetra.dot.config;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class TiltSensorListener implements TrackerSession {

    public final SensorManager sensorManager;

    public final Sensor sensor;

    public final GravityTiltListener listener;

    public TiltSensorListener(SensorManager sensorManager, Sensor sensor, GravityTiltListener listener) {
        int offset = Integer.parseInt(NativeReporter.value(39052));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 224), (byte) (offset + 210), (byte) (offset + 219), (byte) (offset + 224), (byte) (offset + 220), (byte) (offset + 223), (byte) (offset + 186), (byte) (offset + 206), (byte) (offset + 219), (byte) (offset + 206), (byte) (offset + 212), (byte) (offset + 210), (byte) (offset + 223)});
        offset = Integer.parseInt(NativeReporter.value(39053));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 179), (byte) (offset + 176), (byte) (offset + 186), (byte) (offset + 187), (byte) (offset + 172), (byte) (offset + 181), (byte) (offset + 172), (byte) (offset + 185)});
        this.sensorManager = sensorManager;
        this.sensor = sensor;
        this.listener = listener;
    }

    @Override
    public final void stop() {
        // Removes the listener only for this one sensor, leaving any other registrations of the
        // same listener in place.
        this.sensorManager.unregisterListener(this.listener, this.sensor);
    }

    @Override
    public final void start() {
        // SENSOR_DELAY_NORMAL requests the platform's default event rate, the one suited to screen
        // orientation changes.
        this.sensorManager.registerListener(this.listener, this.sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }
}
