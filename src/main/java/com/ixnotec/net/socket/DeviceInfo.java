package com.ixnotec.net.socket;

import android.content.Context;

import com.ixnotec.a.a.a.a.b.a.a_2;

import java.net.SocketAddress;

/** What the device tells a connection, by name: the SDK's device information (com.ixnotec.a.a.a.c.c). */
public final class DeviceInfo {
    private final a_2 device;

    private DeviceInfo(a_2 device) {
        this.device = device;
    }

    public static DeviceInfo create(Context context) {
        return new DeviceInfo(com.ixnotec.a.a.a.c.c.a(context));
    }

    /** The HTTP proxy to go through, or null when there is none. */
    public SocketAddress getProxyAddress() {
        return device.f();
    }
}
