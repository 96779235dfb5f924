/*
 * Router for API level 8 that, in addition to the base headset connection, looks up a system
 * service by name and keeps it as its AudioManager.
 */
package com.ixnotec.audio.bluetooth;

import android.content.Context;
import android.media.AudioManager;

import strings.NativeReporter;

/**
 * Audio router used on API level 8.
 *
 */
final class LegacyAudioRouter extends AudioRouter {
    private AudioManager audioManager;

    public LegacyAudioRouter(Context context) {
        super(context);
        audioManager = (AudioManager) context.getSystemService(NativeReporter.decode(52852));
    }
}
