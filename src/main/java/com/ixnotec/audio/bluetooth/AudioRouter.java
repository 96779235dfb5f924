/*
 * Base of the audio routers: each one opens a HeadsetConnection when it is built, disconnect
 * closes that connection at most once and clears it, and create chooses the subclass from the
 * flags in BuildInfo.
 */
package com.ixnotec.audio.bluetooth;

import android.content.Context;

import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;

/**
 * Base class of the audio routers; holds the headset connection.
 */
public abstract class AudioRouter {
    private static final LoggerFactory.Logger2 logger = LoggerFactory.getLogger(AudioRouter.class);
    protected Context context;
    private Object lock = new Object();
    protected HeadsetConnection connection;

    protected AudioRouter(Context context) {
        this.context = context;
        connection = new HeadsetConnection(context);
    }

    /**
     * Releases the headset connection, ignoring any error.
     */
    public final void disconnect() {
        if (connection != null) {
            try {
                connection.close();
            } catch (Throwable whocares) {
            }
            // Clearing the field makes a second call do nothing.
            connection = null;
        }
    }

    public final boolean isConnected() {
        return connection.getDevice() != null;
    }

    /**
     * Creates an audio router given the build.
     */
    public static AudioRouter create(Context context) {
        // The checks run in order, so the second one only sees API level 8 and up: API 7 or any
        // group B model gives FallbackAudioRouter, API 8 gives LegacyAudioRouter, and API 10 gives
        // ModernAudioRouter.
        if (BuildInfo.sdkVersion < 8 || BuildInfo.isModelGroupB) {
            return new FallbackAudioRouter(context);
        } else if (BuildInfo.sdkVersion <= 8) {
            return new LegacyAudioRouter(context);
        } else {
            return new ModernAudioRouter(context);
        }
    }
}
