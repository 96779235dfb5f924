package com.ixnotec.a.a.a.b.c.c;

import com.ixnotec.a.a.a.b.c.request.Request2;
import com.ixnotec.a.a.a.b.c.callback.ResponseHandler;
import com.ixnotec.sdk.client.core.net.session.api.SessionListener;
import com.ixnotec.session.SpeechSession;

import java.util.Vector;

/** Opens the server session that a request's recognizer runs its transactions on. */
public final class SessionFactory {
    private SessionFactory() {
    }

    public static SessionManager createSession(ResponseHandler request, SessionListener listener, Vector parameters) {
        return new SpeechSession((Request2) request, listener, parameters);
    }
}
