/*
 * Stand-in for the obfuscated speech-server client library's session (the library is not in the
 * tree), which a/a/a/b/c/c/d makes for a request handler. It keeps what it is made with; the
 * library's server session can't be had here, so each of its calls is refused with an
 * IllegalStateException. The tree's own session on the stand-in transport is
 * com.ixnotec.session.SpeechSession.
 */
package com.ixnotec.a.a.a.b.c.b.b;

import com.ixnotec.a.a.a.b.c.c.b;
import com.ixnotec.a.a.a.b.c.c.c;
import com.ixnotec.a.a.a.b.c.c.e;
import com.ixnotec.a.a.a.b.c.c.f;
import com.ixnotec.a.a.a.b.c.c.g;

import java.util.Vector;

public class a_2 implements c {
    private final com.ixnotec.a.a.a.b.c.b.a.a_2 handler;
    private final e listener;
    private final Vector params;

    public a_2(com.ixnotec.a.a.a.b.c.b.a.a_2 handler, e listener, Vector params) {
        this.handler = handler;
        this.listener = listener;
        this.params = params;
    }

    private static IllegalStateException refused() {
        return new IllegalStateException("no server session of the client library here");
    }

    @Override
    public b.a_2 a(String name) {
        throw refused();
    }

    @Override
    public b a(f cmd, String id, String app, String seqnum, String scrtid, String scrtkey,
            com.ixnotec.a.a.a.b.a.c.a_2 ucsOptions, long keepalive) {
        throw refused();
    }

    @Override
    public g a(String name, com.ixnotec.a.a.a.b.a.c.a_2 reqparams) {
        throw refused();
    }

    @Override
    public g a(String name, com.ixnotec.a.a.a.b.a.c.a_2 reqparams, com.ixnotec.a.a.a.b.b.a_2 options) {
        throw refused();
    }

    @Override
    public g a(String name, String url) {
        throw refused();
    }

    @Override
    public com.ixnotec.a.a.a.b.a.c.a_2 j() {
        throw refused();
    }

    @Override
    public com.ixnotec.a.a.a.b.a.c.b k() {
        throw refused();
    }
}
