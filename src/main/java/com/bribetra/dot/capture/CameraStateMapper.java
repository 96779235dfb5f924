/*
 * Chooses the sensor sampling request for a camera configuration. A FACE source depends on which
 * way the camera faces, while a DOCUMENT source always matches the ratio.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.camera2.SensorSampleRequest;

import kotlin.NoWhenBranchMatchedException;

import strings.NativeReporter;

public final class CameraStateMapper {

    public final CameraContext context;

    public CameraStateMapper(CameraContext context) {
        this.context = context;
    }

    /**
     * For example, a FACE source on the FRONT camera gives FIXED_RATIO, while FACE on BACK, or any
     * DOCUMENT, gives MATCHING_RATIO. A null source or facing fails with a NullPointerException at
     * the switch.
     */
    public final SensorSampleRequest mapState(CameraConfig cameraConfig) {
        switch (cameraConfig.source) {
            case FACE:
                switch (cameraConfig.facing) {
                    case FRONT:
                        return SensorSampleRequest.FIXED_RATIO;
                    case BACK:
                        return SensorSampleRequest.MATCHING_RATIO;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case DOCUMENT:
                return SensorSampleRequest.MATCHING_RATIO;
            default:
                // Any other source fails here, and the message ends with the source's name.
                throw new IllegalArgumentException(NativeReporter.stringAt(38032) + cameraConfig.source);
        }
    }

}
