package com.ixnotec.dragon.toolkit.b.stream;

import com.ixnotec.dragon.toolkit.stream.ByteStream;
import com.ixnotec.dragon.toolkit.stream.ByteStream.ByteListener;
import com.ixnotec.sdk.common.core.transport.codec.api.Codec;
import com.ixnotec.sdk.core.client.service.transport.batch.impl.SessionManager;
import com.ixnotec.sdk.common.core.transport.data.CodecParameter;

import java.util.Vector;

/**
 * Byte stream that pushes written bytes through a codec built by SessionManager and hands the
 * codec's output to the given listener.
 */
public final class BinaryStreamHandler extends ByteStream
{
    private final Codec codec;
    
    public BinaryStreamHandler(final ByteListener listener, final Vector<CodecParameter> vector) {
        // A null listener is accepted; codec output is then dropped in both callbacks.
        this.codec = new SessionManager(new Codec.Listener() {
            @Override
            public final void onBytes(final byte[] array) {
                if (listener != null) {
                    listener.onData(array);
                }
            }
            
            @Override
            public final void writeBytes(final short n, final byte[] array) {
                if (listener != null) {
                    listener.onError(n, array);
                }
            }
        }, vector);
    }
    
    @Override
    public final void write(final byte[] array) {
        this.codec.write(array);
    }
}
