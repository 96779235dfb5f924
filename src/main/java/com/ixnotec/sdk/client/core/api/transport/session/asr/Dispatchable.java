package com.ixnotec.sdk.client.core.api.transport.session.asr;

/** A request that is built first and sent when it is dispatched. */
public interface Dispatchable {
    void dispatch();
}
