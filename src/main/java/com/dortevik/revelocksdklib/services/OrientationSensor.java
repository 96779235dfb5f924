/*
 * Turns rotation-vector sensor events into rounded azimuth, roll and pitch in degrees and writes
 * each reading to the inherited buffer. collectData separately reports the screen orientation with
 * a running sequence number. handleSensorEvent chains the steps: copy the vector, build a rotation
 * matrix, remap axes, take angles in radians, convert to degrees, then round. The work arrays are
 * reused, so each event overwrites the last one's values.
 */
package com.dortevik.revelocksdklib.services;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import strings.E;
import com.dortevik.revelocksdklib.utils.di.Injectable;
import com.dortevik.revelocksdklib.utils.di.Inject;

/**
 * Collects device orientation sensor information
 */
@Injectable
public class OrientationSensor extends SensorCollector {
	/**
	 * Static, so numbering continues across instances; each collectData call takes the current
	 * value and then increments it.
	 */
	public static int sequence;
	public static final String defaultTag = null;
	public static final String defaultLabel = null;
	public final float[] rotationVector = new float[4];
	public final float[] rotationMatrix = new float[16];
	public final float[] orientationAngles = new float[3];
	public final double[] orientationDegrees = new double[3];

	static {
		E.a(OrientationSensor.class, 649);
	}
	
	/**
	 * Creates a new instance of the {@link OrientationSensor} class
	 * @param context The application context
	 * @param handlerThread The handler thread it uses for callbacks
	 */
	@Inject
	public OrientationSensor(Context context, TaskExecutor handlerThread) {
		super(context, handlerThread, Sensor.TYPE_ROTATION_VECTOR);
	}

	@Override
	public void handleSensorEvent(SensorEvent event) {
		// Expects at least four event values; fewer makes arraycopy throw.
		System.arraycopy(event.values, 0, rotationVector, 0, 4);
		SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector);
		// Remaps in place into the same matrix; when remapping fails, nothing is written for this
		// event.
		boolean succeeded = SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Y, rotationMatrix);
		if (succeeded) {
			SensorManager.getOrientation(rotationMatrix, orientationAngles);
			convertToDegrees(orientationAngles, orientationDegrees);
			roundAngles(orientationDegrees, orientationDegrees);
			buffer.writeObjects(new Object[] {
				0, orientationDegrees[0], orientationDegrees[1], orientationDegrees[2]
			});
		}
	}

	@Override
	public void handleAccuracy(Sensor sensor, int accuracy) {
		
	}
	
	public List<Object[]> collectData() {
		Object[] rows = { sequence++, getOrientationLabel() };
		Set<Object[]> rows2 = Collections.singleton(rows);
		List<Object[]> rows3 = new ArrayList<>(rows2);
		return rows3;
	}

	public final void roundAngles(double[] input, double[] output) {
		// Math.round yields a long that is widened back to double, so 12.5 becomes 13.0; reading
		// each slot before writing it lets input and output be the same array.
		output[0] = Math.round(input[0]);
		output[1] = Math.round(input[1]);
		output[2] = Math.round(input[2]);
	}
	
	public final void convertToDegrees(float[] input, double[] output) {
		double azimuth = input[0];
		// Example: azimuth -2.0 rad is below -pi/2 (about -1.571), so it becomes about 4.283;
		// adding pi/2 gives about 5.854 rad, or 335.4 degrees. Angles from getOrientation end up
		// between 0 and 360 degrees.
		if (azimuth < -Math.PI / 2) {
			azimuth += 2 * Math.PI;
		}
		output[0] = Math.toDegrees(azimuth + Math.PI / 2);
		// getOrientation puts pitch at index 1 and roll at index 2; here roll goes to slot 1 and
		// pitch to slot 2, both negated.
		output[1] = -Math.toDegrees(input[2]);
		output[2] = -Math.toDegrees(input[1]);
	}
	
	public final void logOrientation(double[] orientation) {
		if (Logger2.isVerboseEnabled()) {
			double azimuth = orientation[0];
			double roll = orientation[1];
			double pitch = orientation[2];
		}
	}

	public final String getOrientationLabel() {
		// Any value other than portrait, including landscape and undefined, gets the second label.
		int orientation = context.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			return E.a(9108);
		} else {
			return E.a(9109);
		}
	}
}
