package com.ralderel.sdk.module.call.internal.vonage.model;

import com.opentok.android.Publisher;

/**
 * enum that represents the resolution of the camera used during video communication
 */
public enum EMobileCameraResolution {
  LOW,
  MEDIUM,
  HIGH;

  public Publisher.CameraCaptureResolution toCameraCaptureResolution() {
    switch (this) {
      case LOW:
        return Publisher.CameraCaptureResolution.LOW;
      case MEDIUM:
        return Publisher.CameraCaptureResolution.MEDIUM;
      // Only HIGH reaches this branch now. Any constant added later also maps to HIGH unless it is
      // given its own case.
      default:
        return Publisher.CameraCaptureResolution.HIGH;
    }
  }
}
