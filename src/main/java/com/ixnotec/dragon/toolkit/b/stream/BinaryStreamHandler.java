/*
 * Adapts a ByteStream to a SessionManager: bytes written to it go to the manager's send, and the
 * manager's callbacks are relayed to an optional ByteListener.
 */
package com.ixnotec.dragon.toolkit.b.stream;

import com.ixnotec.dragon.toolkit.stream.ByteStream;
import com.ixnotec.dragon.toolkit.stream.ByteStream.ByteListener;
import com.ixnotec.sdk.core.client.service.transport.api.SessionListener;
import com.ixnotec.sdk.core.client.service.transport.batch.impl.SessionManager;
import com.ixnotec.a.a.a.b.data.Parameter2;

import java.util.Vector;

public final class BinaryStreamHandler extends ByteStream
{
    private final SessionListener codec;
    
    public BinaryStreamHandler(final ByteListener listener, final Vector<Parameter2> vector) {
        // The vector is handed to SessionManager unchanged, and a null listener means callbacks
        // are dropped.
        this.codec = new SessionManager(new SessionListener.Callback() {
            @Override
            public final void onData(final byte[] array) {
                if (listener != null) {
                    listener.onData(array);
                }
            }
            
            @Override
            public final void onChunk(final short n, final byte[] array) {
                // Chunk callbacks reach the listener as errors, with the short code and bytes
                // passed through.
                if (listener != null) {
                    listener.onError(n, array);
                }
            }
        }, vector);
    }
    
    @Override
    public final void write(final byte[] array) {
        this.codec.send(array);
    }
}
