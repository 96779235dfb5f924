/*
 * Converts gravity sensor readings into a tilt angle for a callback. onSensorChanged reads the
 * third event value and clamps its ratio to 9.81 into [-1, 1], which keeps asin from returning NaN
 * on readings above 9.81. It then turns the arcsine into degrees and passes the magnitude as a
 * TiltAngles to the function given at construction. Accuracy changes never reach the callback.
 */
package com.bribetra.dot.config;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.bribetra.dot.core.geometry.TiltAngles;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class GravityTiltListener implements SensorEventListener {

    /**
     * Receives one new TiltAngles per onSensorChanged call.
     */
    public final Function1<? super TiltAngles, Unit> tiltCallback;

    public GravityTiltListener(Function1<? super TiltAngles, Unit> function) {
        int i4 = Integer.parseInt(NativeReporter.lookup(39978));
        StringsKt.decodeToString(new byte[]{(byte) (i4 + 173), (byte) (i4 + 172), (byte) (i4 + 129), (byte) (i4 + 166), (byte) (i4 + 159), (byte) (i4 + 172), (byte) (i4 + 165), (byte) (i4 + 163), (byte) (i4 + 162)});
        this.tiltCallback = function;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        int i5 = Integer.parseInt(NativeReporter.lookup(39979));
        StringsKt.decodeToString(new byte[]{(byte) (i5 + 191), (byte) (i5 + 177), (byte) (i5 + 186), (byte) (i5 + 191), (byte) (i5 + 187), (byte) (i5 + 190)});
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        int i4 = Integer.parseInt(NativeReporter.lookup(39980));
        StringsKt.decodeToString(new byte[]{(byte) (i4 + 84), (byte) (i4 + 101), (byte) (i4 + 84), (byte) (i4 + 93), (byte) (i4 + 99)});
        // Tilt in degrees derived from the gravity share on the z axis
        float toDegrees = ((float) Math.asin(Math.max(-1f, Math.min(1f, event.values[2] / 9.81f)))) * 180.0f;
        // The degree conversion finishes here with the division by pi, and abs makes face-up and
        // face-down readings equal: z = 4.905 gives asin(0.5) = pi/6, so 30 degrees, and z =
        // -4.905 also gives 30.
        this.tiltCallback.invoke(new TiltAngles(Math.abs(toDegrees / (float) Math.PI)));
    }
}
