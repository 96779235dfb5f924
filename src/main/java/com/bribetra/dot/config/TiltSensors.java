/*
 * Turns a Context and a tilt callback into a TrackerSession. It looks up the SensorManager, takes
 * its default gravity sensor, wraps the callback in a GravityTiltListener and hands all three to a
 * TiltSensorListener. The returned session is idle: the callback gets events only after start is
 * called, and stop should follow to release the registration.
 */
package com.bribetra.dot.config;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.bribetra.dot.core.geometry.TiltAngles;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class TiltSensors {

    /**
     * Single shared instance. The constructor is private and the class holds no other state, so
     * callers share nothing through it.
     */
    public static final TiltSensors INSTANCE = new TiltSensors();

    private TiltSensors() {
    }

    public final TrackerSession createTiltListener(Context context, Function1<? super TiltAngles, Unit> onTilt) {
        int offset = Integer.parseInt(NativeReporter.value(38522));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 217), (byte) (offset + 229), (byte) (offset + 228), (byte) (offset + 234), (byte) (offset + 219), (byte) (offset + 238), (byte) (offset + 234)});
        offset = Integer.parseInt(NativeReporter.value(38523));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 181), (byte) (offset + 180), (byte) (offset + 137), (byte) (offset + 174), (byte) (offset + 167), (byte) (offset + 180), (byte) (offset + 173), (byte) (offset + 171), (byte) (offset + 170)});
        offset = Integer.parseInt(NativeReporter.value(38524));
        // The service name is built from the byte table at run time; getSystemService returns null
        // when a name matches no system service.
        Object systemService = context.getSystemService(StringsKt.decodeToString(new byte[]{(byte) (offset + 198), (byte) (offset + 184), (byte) (offset + 193), (byte) (offset + 198), (byte) (offset + 194), (byte) (offset + 197)}));
        offset = Integer.parseInt(NativeReporter.value(38525));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 236), (byte) (offset + 243), (byte) (offset + 234), (byte) (offset + 234), (byte) (offset + 158), (byte) (offset + 225), (byte) (offset + 223), (byte) (offset + 236), (byte) (offset + 236), (byte) (offset + 237), (byte) (offset + 242), (byte) (offset + 158), (byte) (offset + 224), (byte) (offset + 227), (byte) (offset + 158), (byte) (offset + 225), (byte) (offset + 223), (byte) (offset + 241), (byte) (offset + 242), (byte) (offset + 158), (byte) (offset + 242), (byte) (offset + 237), (byte) (offset + 158), (byte) (offset + 236), (byte) (offset + 237), (byte) (offset + 236), (byte) (offset + 171), (byte) (offset + 236), (byte) (offset + 243), (byte) (offset + 234), (byte) (offset + 234), (byte) (offset + 158), (byte) (offset + 242), (byte) (offset + 247), (byte) (offset + 238), (byte) (offset + 227), (byte) (offset + 158), (byte) (offset + 223), (byte) (offset + 236), (byte) (offset + 226), (byte) (offset + 240), (byte) (offset + 237), (byte) (offset + 231), (byte) (offset + 226), (byte) (offset + 172), (byte) (offset + 230), (byte) (offset + 223), (byte) (offset + 240), (byte) (offset + 226), (byte) (offset + 245), (byte) (offset + 223), (byte) (offset + 240), (byte) (offset + 227), (byte) (offset + 172), (byte) (offset + 209), (byte) (offset + 227), (byte) (offset + 236), (byte) (offset + 241), (byte) (offset + 237), (byte) (offset + 240), (byte) (offset + 203), (byte) (offset + 223), (byte) (offset + 236), (byte) (offset + 223), (byte) (offset + 229), (byte) (offset + 227), (byte) (offset + 240)});
        // The cast throws ClassCastException if the service found is not a SensorManager, while a
        // null service passes the cast and then fails with NullPointerException on the next line.
        SensorManager sensorManager = (SensorManager) systemService;
        // getDefaultSensor returns null on devices that lack a gravity sensor, and that null is
        // passed into the session unchanged.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        // Each call creates a new listener and session, so two sessions built from the same
        // callback register independently and must each be stopped.
        GravityTiltListener listener = new GravityTiltListener(onTilt);
        return new TiltSensorListener(sensorManager, sensor, listener);
    }
}
