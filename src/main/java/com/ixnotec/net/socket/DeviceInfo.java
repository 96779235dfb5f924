package com.ixnotec.net.socket;

import android.content.Context;

import com.ixnotec.a.a.a.a.b.a.a_2;

import java.net.SocketAddress;
import java.util.Locale;

/** What the device tells a connection, by name: the SDK's device information (com.ixnotec.a.a.a.c.c). */
public final class DeviceInfo {
    private final a_2 device;

    private DeviceInfo(a_2 device) {
        this.device = device;
    }

    public static DeviceInfo create(Context context) {
        return new DeviceInfo(com.ixnotec.a.a.a.c.c.a(context));
    }

    /** The device as known without a context: what the platform's build tells. */
    public static DeviceInfo createDefault() {
        return new DeviceInfo(com.ixnotec.a.a.a.c.c.g());
    }

    /** The device's model. */
    public String getProductName() {
        return device.b();
    }

    /** The device's OS version. */
    public String getProductVersion() {
        return device.e();
    }

    /** The device's name. */
    public String getProductId() {
        return device.c();
    }

    /** The device's type. */
    public String getType() {
        return device.d();
    }

    /** The device's language: its default locale, as language_COUNTRY. */
    public String getLanguage() {
        return Locale.getDefault().toString();
    }

    /** The HTTP proxy to go through, or null when there is none. */
    public SocketAddress getProxyAddress() {
        return device.f();
    }
}
