package com.dortevik.revelocksdklib.services;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.dortevik.revelocksdklib.utils.di.Injectable;
import com.dortevik.revelocksdklib.utils.di.Inject;

/**
 * Collects proximity sensor information
 */
@Injectable
public class LightSensor extends SensorCollector {

	/**
	 * Creates a new instance of the {@link LightSensor} class
	 * @param context The application context
	 * @param handlerThread The handler thread it uses for callbacks
	 */
	@Inject
	public LightSensor(Context context, TaskExecutor handlerThread) {
		// Registers the proximity sensor, whose values[0] is a distance in centimetres.
		super(context, handlerThread, Sensor.TYPE_PROXIMITY);
	}

	@Override
	public void handleSensorEvent(SensorEvent event) {
		// Math.round(float) yields an int stored back as a float, so 4.6 becomes 5.0. The row is a
		// leading 0 followed by the value.
		float lightValue = Math.round(event.values[0]);
		buffer.writeObjects(new Object[] { 0, lightValue });
		Logger2.isVerboseEnabled();
	}

	@Override
	public void handleAccuracy(Sensor sensor, int accuracy) {
		
	}

	public final void logLightValue(float light) {
		Logger2.isVerboseEnabled();
	}
}
