package com.ixnotec.sdk.client.core.net.session.api;

/** Hears a server session: the session number once it is known, or the code it failed with. */
public interface SessionListener {
    void dispatchEvent(String sessionId);

    void dispatchEvent(short code);
}
