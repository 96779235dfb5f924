package com.ixnotec.nina.mobile;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.UUID;

/**
 * The device and the application that the requests come from: a device id kept in the
 * application's preferences, the platform, the application's name and version, and the proxy
 * that the system names.
 */
class ClientProfile {
    enum Platform {
        ANDROID
    }

    private final Context context;

    ClientProfile(Context context) {
        this.context = context.getApplicationContext();
    }

    /** A random id made on first use and kept from then on. */
    synchronized String getDeviceId() {
        SharedPreferences preferences =
                context.getSharedPreferences(ClientProfile.class.getName(), Context.MODE_PRIVATE);
        String id = preferences.getString("deviceId", null);
        if (null == id) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("deviceId", id).apply();
        }
        return id;
    }

    Platform getPlatform() {
        return Platform.ANDROID;
    }

    String getClientName() {
        return context.getPackageName();
    }

    String getClientVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The system's HTTP proxy, or none. */
    Proxy getProxy() {
        String host = System.getProperty("http.proxyHost");
        if (null == host || host.isEmpty()) {
            return Proxy.NO_PROXY;
        }
        int port = Integer.parseInt(System.getProperty("http.proxyPort", "80"));
        return new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(host, port));
    }
}
