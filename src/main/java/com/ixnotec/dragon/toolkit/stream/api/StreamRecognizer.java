package com.ixnotec.dragon.toolkit.stream.api;

import com.ixnotec.dragon.toolkit.stream.ByteStream;
import com.ixnotec.dragon.toolkit.stream.Dragon;

/**
 * A server connection that audio streams can be opened on, and whose incoming data goes to a listener.
 */
public interface StreamRecognizer {
    void setListener(Dragon.Listener listener);

    ByteStream createRecognizer(ByteStream.ByteListener listener);
}
