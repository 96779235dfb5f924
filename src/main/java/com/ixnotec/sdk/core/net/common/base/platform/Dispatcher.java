package com.ixnotec.sdk.core.net.common.base.platform;

/**
 * Delivers messages to their handlers on the receiving side's thread: post hands params (and no
 * results yet) to handler.handleMessage there.
 */
public interface Dispatcher {

    interface Handler {
        void handleMessage(Object params, Object results);
    }

    void post(Object params, Handler handler, Object sender, Object receiver);

    Object getSender();

    Object[] getReceivers();
}
