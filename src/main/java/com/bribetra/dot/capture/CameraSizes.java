/*
 * Orients a resolution to match the camera sensor relative to the given rotation.
 */
package com.bribetra.dot.capture;

import androidx.camera.core.CameraInfo;

public abstract class CameraSizes {

    public static final Resolution rotateForSensor(
            Resolution resolution,
            int sensorRotation,
            CameraInfo cameraInfo
    ) {
        int relativeRotation = cameraInfo.getSensorRotationDegrees(sensorRotation);
        // At 90 or 270 degrees the axes swap, so 1920x1080 becomes 1080x1920.
        if (relativeRotation == 90 || relativeRotation == 270) {
            return resolution.rotated();
        }
        return resolution;
    }
}
