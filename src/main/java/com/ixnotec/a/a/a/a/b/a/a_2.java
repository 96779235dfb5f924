package com.ixnotec.a.a.a.a.b.a;

import java.net.SocketAddress;

/**
 * What the device tells the SDK: a() its install id, b() its model, c() its device name, d() its
 * type, e() its OS version, f() the HTTP proxy to go through (null for none).
 */
public interface a_2 {
    String a();

    String b();

    String c();

    String d();

    String e();

    SocketAddress f();
}
