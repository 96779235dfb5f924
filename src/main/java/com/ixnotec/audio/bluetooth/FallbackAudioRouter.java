package com.ixnotec.audio.bluetooth;

import android.content.Context;

/**
 * Audio router used below API level 8 and on some device models.
 */
final class FallbackAudioRouter extends AudioRouter {
    /**
     * Adds nothing to the base class; only the headset connection is set up.
     */
    public FallbackAudioRouter(Context context) {
        super(context);
    }
}
