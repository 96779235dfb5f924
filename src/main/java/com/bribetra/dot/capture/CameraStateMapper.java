package com.bribetra.dot.capture;

import com.bribetra.dot.camera2.SensorSampleRequest;

import kotlin.NoWhenBranchMatchedException;

import strings.NativeReporter;

public final class CameraStateMapper {

    public final CameraContext context;

    public CameraStateMapper(CameraContext context) {
        this.context = context;
    }

    public final SensorSampleRequest mapState(CameraConfig cameraConfig) {
        switch (cameraConfig.source) {
            case FACEDETECTION:
            case FACESAMPLE:
                switch (cameraConfig.facing) {
                    case FRONT:
                        return SensorSampleRequest.b;
                    case BACK:
                        return SensorSampleRequest.c;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case IMAGETAKEN:
            case LIVENESSTAKEN:
                return SensorSampleRequest.c;
            default:
                throw new IllegalArgumentException(NativeReporter.stringAt(38032) + cameraConfig.source);
        }
    }

}
