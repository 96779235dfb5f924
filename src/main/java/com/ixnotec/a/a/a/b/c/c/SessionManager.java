package com.ixnotec.a.a.a.b.c.c;

import com.ixnotec.asn1.api.AsnDictionary;
import com.ixnotec.asn1.api.AsnSequence;
import com.ixnotec.sdk.client.core.net.session.api.Element;
import com.ixnotec.sdk.client.core.net.session.api.ExtendedCommand;
import com.ixnotec.sdk.client.core.net.session.base.CallbackException;
import com.ixnotec.sdk.core.common.transport.data.ResponseCallback;

/** A server session; it makes the empty dictionaries and sequences that its messages are built from. */
public interface SessionManager {
    AsnDictionary getCodec();

    AsnSequence getSettings();

    SessionEvents openTransaction(ExtendedCommand listener, String sessionName, String service, String language,
            String appKey, String product, AsnDictionary params, long timeout);

    ResponseCallback lookupEvent(String name);

    Element createRequest(String name, AsnDictionary params);

    Element createRequestWithOptions(String name, AsnDictionary params, ResponseCallback listener);

    Element createUrlRequest(String name, String url);

    void stop() throws CallbackException;
}
