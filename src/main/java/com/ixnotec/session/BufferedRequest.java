/*
 * Wraps a TLV payload and a ResponseCallback as an element of type 0x7F. It stamps the payload
 * with the SpeechSession's next sequence number, so DialogSession can register the callback under
 * that number before it sends the element.
 */
package com.ixnotec.session;

import com.ixnotec.asn1.types.TlvContainer;
import com.ixnotec.a.a.a.b.c.request.SpeechSession;
import com.ixnotec.sdk.client.core.net.session.api.Element;
import com.ixnotec.sdk.core.common.transport.data.ResponseCallback;
import strings.NativeReporter;

public final class BufferedRequest extends Element2 implements Element {
  
  private TlvContainer payload;
  private ResponseCallback listener;
  private int length;

  public BufferedRequest(String name, SpeechSession session, TlvContainer payload, ResponseCallback listener) {
    super(name, (byte)0x7F);
    this.payload = payload;
    this.listener = listener;
    // Despite its name, length holds the sequence number, and getLength returns it.
    length = session.nextSequence();
    payload.putInteger(NativeReporter.get(22703), length);
  }

  protected final int getLength() {
    return length;
  }

  protected final byte[] getPayload() {
    return payload.toBytes();
  }

  protected final ResponseCallback getListener() {
    return listener;
  }
}
