package com.ixnotec.net.socket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

/** What the device tells a connection: the HTTP proxy that its network sets. */
public final class DeviceInfo {
    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context;
    }

    public static DeviceInfo create(Context context) {
        return new DeviceInfo(context);
    }

    /** The proxy of the active network, or null when it has none. */
    public SocketAddress getProxyAddress() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ProxyInfo proxy = connectivity == null ? null : connectivity.getDefaultProxy();
        if (proxy == null || proxy.getHost() == null || proxy.getPort() <= 0) {
            return null;
        }
        return InetSocketAddress.createUnresolved(proxy.getHost(), proxy.getPort());
    }
}
