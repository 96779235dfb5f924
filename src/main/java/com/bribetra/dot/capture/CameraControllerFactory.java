/*
 * Builds camera frame processors through a single shared instance. Each call wraps a new
 * FrameStatsCollector, fed the session id, camera size, detection rectangle, a fresh FrameClock
 * and a buffer from the challenge provider, in a CoroutineCameraController.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.config.ChallengeFactory;
import com.bribetra.dot.core.geometry.RectangleDouble;

import strings.NativeReporter;

public final class CameraControllerFactory {
    private static final int DEFAULT_FLAGS = 0;
    public static final CameraControllerFactory INSTANCE;

    static {
        NativeReporter.register(CameraControllerFactory.class, 971);
        // The instance is created only after the class is registered, so register has run before
        // INSTANCE can be used.
        INSTANCE = new CameraControllerFactory();
    }

    private CameraControllerFactory() {

    }

    public final CaptureProcessor createController(String sessionId, FrameSpec cameraSize, RectangleDouble detectionRect) {
        return new CoroutineCameraController(new FrameStatsCollector(sessionId, cameraSize, detectionRect, new FrameClock(), new FrameBuffer2(ChallengeFactory.instance.getProvider())));
    }
}
