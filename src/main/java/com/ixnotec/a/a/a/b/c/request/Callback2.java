package com.ixnotec.a.a.a.b.c.request;

import com.ixnotec.sdk.client.core.net.session.base.CallbackException;

/**
 * What the connection (SpeechSession) tells a session handler: the session key once the server
 * has set up the session, resets and aborts, the replies and results to its requests, the
 * messages of its transactions, and the sends, acks, cancels and ends of its streams.
 */
public interface Callback2 {
    void onConnected(byte[] sessionKey);

    void onReset(short code);

    void onAbort(byte type, short code);

    void onCompleted(byte type, long request, short status, short content, short kind);

    void handleReply(byte type, long request, short status, byte[] reply);

    void parseReply(byte type, long request, short status, byte[] reply);

    void onMessage(byte type, byte[] message);

    void onOpen();

    void onClose();

    void onPause();

    void onResume();

    void onIdle();

    void stop() throws CallbackException;
}
