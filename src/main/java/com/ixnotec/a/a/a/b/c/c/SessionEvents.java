package com.ixnotec.a.a.a.b.c.c;

import com.ixnotec.sdk.client.core.net.session.api.Element;
import com.ixnotec.sdk.core.common.transport.data.ConnectionException;
import com.ixnotec.sdk.core.common.transport.data.SpeechException;

/** One transaction of a server session: the elements sent with it, then its open. */
public interface SessionEvents {
    void dispatch(Element element) throws SpeechException, ConnectionException;

    void open() throws SpeechException, ConnectionException;
}
