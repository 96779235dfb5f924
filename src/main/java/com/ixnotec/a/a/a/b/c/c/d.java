package com.ixnotec.a.a.a.b.c.c;

import java.util.Vector;

import strings.E;

/**
 * Static factory only; the private constructor prevents instances.
 */
public class d {
    private static final com.ixnotec.a.a.a.a.b.a.b.a_2 a = com.ixnotec.a.a.a.a.b.a.b.a(d.class);

    private d() { }

    /**
     * A null handler or charset is logged and rejected with NullPointerException before any
     * parameter is read.
     */
    public static c a(final com.ixnotec.a.a.a.b.c.a.a_2 handler, e charset, final Vector params) {
        a.b();
        if (handler == null) {
            a.b(E.a(55353));
            throw new NullPointerException(E.a(55354));
        }

        if (charset == null) {
            a.b(E.a(55351));
            throw new NullPointerException(E.a(55352));
        }

        // Parameters of the types listed below are rejected here.
        if (params != null) {
            for (int i = 0; i < params.size(); i++) {
                // Each element must be a com.ixnotec.a.a.a.b.b.c or the cast throws
                // ClassCastException; a null element fails at p.d().
                com.ixnotec.a.a.a.b.b.c p = (com.ixnotec.a.a.a.b.b.c)params.elementAt(i);
                if (p.d() == com.ixnotec.a.a.a.b.b.c.a_2.c || p.d() == com.ixnotec.a.a.a.b.b.c.a_2.d
                        || p.d() == com.ixnotec.a.a.a.b.b.c.a_2.e || p.d() == com.ixnotec.a.a.a.b.b.c.a_2.f
                        || p.d() == com.ixnotec.a.a.a.b.b.c.a_2.g || p.d() == com.ixnotec.a.a.a.b.b.c.a_2.h
                        || p.d() == com.ixnotec.a.a.a.b.b.c.a_2.i || p.d() == com.ixnotec.a.a.a.b.b.c.a_2.j) {
                    a.b(E.a(55348) + p.d() + E.a(55349));
                    throw new IllegalArgumentException(E.a(55350) + p.d() + E.a(55349));
                }
            }
        }
        // Any handler that is not a com.ixnotec.a.a.a.b.c.b.a.a_2 fails here with
        // ClassCastException.
        final com.ixnotec.a.a.a.b.c.b.a.a_2 handler2 = (com.ixnotec.a.a.a.b.c.b.a.a_2)handler;
        return (new com.ixnotec.a.a.a.b.c.b.b.a_2(handler2, charset, params));
    }
}
