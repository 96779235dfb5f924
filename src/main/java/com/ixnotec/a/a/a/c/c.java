/*
 * Supplies device details to the a_2 interface from Android sources. a() reads a stored id from
 * SharedPreferences and creates and saves one when it is empty. b(), c() and e() return Build
 * fields, and d() returns a fixed string. f() builds a proxy address from two system properties.
 * g() creates an instance without a Context, and a(Context) creates one with it.
 */
package com.ixnotec.a.a.a.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.ixnotec.a.a.a.a.b.a.b;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.UUID;

import strings.E;

public class c implements com.ixnotec.a.a.a.a.b.a.a_2 {
    private static final b.a_2 log = b.a(c.class);

    /**
     * g() leaves context null, so only b() through f(), which never read it, work on its result.
     */
    public static synchronized com.ixnotec.a.a.a.a.b.a.a_2 g() {
        return new c();
    }
    public static synchronized com.ixnotec.a.a.a.a.b.a.a_2 a(Context context) {
        return new c(context);
    }

    private Context context = null;
    private TelephonyManager telephonyManager;

    private c(Context context) {
        this.context = context;
        // The object returned for the name E.a(39744) must be a TelephonyManager, or the cast
        // throws ClassCastException.
        telephonyManager = (TelephonyManager)context.getSystemService(E.a(39744));
    }
    
    private c() {
        this.context = null;
    }

    @Override
    public final String a() {
        final SharedPreferences preferences = context.getSharedPreferences(E.a(39746), Context.MODE_PRIVATE);
        final String key = E.a(39747);
        final String dfltId = E.a(39748);
        String id = preferences.getString(key, dfltId);
        // A new id is generated only when the value read, whether it was stored or is the dfltId
        // fallback, has length zero.
        if (id.length() == 0) {
            id = UUID.randomUUID().toString();
            if (id != null) {
                // replaceAll treats E.a(39749) as a regular expression and puts dfltId in place of
                // each match in the UUID text.
                id = id.replaceAll(E.a(39749),dfltId);
            }
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, id);
            // commit writes synchronously and returns false on failure. The new id is still
            // returned, but it was not saved, so the next call may generate a different one.
            if (!editor.commit()) {
                log.b(E.a(39750));
            }
        }
        return (id == null) ? dfltId : id;
    }

    @Override
    public final String b() {
        return Build.MODEL;
    }

    @Override
    public final String c() {
        return Build.DEVICE;
    }

    @Override
    public final String d() {
        return E.a(39751);
    }

    @Override
    public final String e() {
        return Build.VERSION.RELEASE;
    }

    /**
     * A method to create a socket address object based on the
     * provided host and port.
     */
    private static SocketAddress a(final String host,
            final int port) {
        log.b();
        // A null host, a host equal to E.a(39745), or a port of zero or less gives null. For
        // example, a missing port property leaves port at -1, so no address is built.
        if (host != null && !E.a(39745).equals(host) && port > 0) {
            // InetSocketAddress tries to resolve the host name and throws IllegalArgumentException
            // for a port above 65535.
            return new InetSocketAddress(host, port);
        } else {
            log.b();
            return null;
        }
    }

    @Override
    public final SocketAddress f() {
        log.b();
        SocketAddress proxyAddress = null;
        // Host and port are read from system properties.
        log.b();
        final String host = System.getProperty(E.a(39752));
        final String portStr = System.getProperty(E.a(39753));
        int port = -1;
        log.b();
        if (portStr != null) {
            // A port property that is not a number makes parseInt throw NumberFormatException,
            // which f() does not catch.
            port = Integer.parseInt(portStr);
        }
        log.b();
        proxyAddress = a(host, port);
        return proxyAddress;
    }

}
