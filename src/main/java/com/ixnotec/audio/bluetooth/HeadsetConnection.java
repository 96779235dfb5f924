package com.ixnotec.audio.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

/**
 * The headset connection that an audio router holds: the reflective headset proxy, opened with no
 * listener, since the routers only ask for its device and close it.
 */
final class HeadsetConnection {
    private final HeadsetProxy proxy;

    HeadsetConnection(Context context) {
        proxy = new HeadsetProxy(context, null);
    }

    void close() {
        proxy.disconnect();
    }

    BluetoothDevice getDevice() {
        return proxy.getDevice();
    }
}
