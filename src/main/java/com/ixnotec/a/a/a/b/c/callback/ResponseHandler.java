package com.ixnotec.a.a.a.b.c.callback;

import com.ixnotec.sdk.client.core.api.transport.session.asr.Dispatchable;
import com.ixnotec.sdk.core.client.service.transport.batch.impl.Transport;

/**
 * A request made by RequestFactory: it takes the data that its sessions receive (onBytes) and
 * hands it to its ResponseListener.
 */
public interface ResponseHandler extends Transport, Dispatchable {
}
