/*
 * Router for API level 9 and up that, in addition to the headset connection from the base class,
 * fetches a system service by name and keeps it as its AudioManager.
 */
package com.ixnotec.audio.bluetooth;

import android.content.Context;
import android.media.AudioManager;

import strings.NativeReporter;

/**
 * Audio router used from API level 9 on.
 *
 */
final class ModernAudioRouter extends AudioRouter {
    private AudioManager audioManager;

    public ModernAudioRouter(Context context) {
        super(context);
        audioManager = (AudioManager) context.getSystemService(NativeReporter.decode(53000));
    }
}
