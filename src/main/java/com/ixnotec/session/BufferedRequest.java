package com.ixnotec.session;

import com.ixnotec.asn1.types.TlvContainer;
import com.ixnotec.speech.client.sdk.protocol.connection.api.Payload;
import com.ixnotec.speech.client.sdk.protocol.connection.impl.request.SpeechSession;
import com.ixnotec.speech.client.sdk.protocol.data.StreamData;
import strings.NativeReporter;

public final class BufferedRequest extends Element2 implements Payload {
  
  private TlvContainer payload;
  private StreamData listener;
  private int length;

  public BufferedRequest(String name, SpeechSession session, TlvContainer payload, StreamData listener) {
    // Type 0x7F is the value DialogSession checks before treating a payload as a BufferedRequest.
    super(name, (byte)0x7F);
    this.payload = payload;
    this.listener = listener;
    // Takes the session's next sequence number, writes it into the payload and keeps it as the key
    // for stream registration.
    length = session.nextSequence();
    payload.putInteger(NativeReporter.get(22703), length);
  }

  protected final int getLength() {
    return length;
  }

  protected final byte[] getPayload() {
    return payload.toBytes();
  }

  protected final StreamData getListener() {
    return listener;
  }
}
