/*
 * Holds a single CameraStateMapper, fixed at construction, under the name settings.
 */
package com.bribetra.dot.capture;

public final class SettingsHolder {
    public final CameraStateMapper settings;

    public SettingsHolder(CameraStateMapper cameraStateMapper) {
        this.settings = cameraStateMapper;
    }
}
