package com.ixnotec.dragon.toolkit.recognition;

/**
 * The socket settings of the connection: no-delay, the buffer size, the timeout (-1: none) and the
 * id that names this client's connection.
 */
public class SocketParameter extends Parameters {
    public SocketParameter(boolean noDelay, int bufferSize, int timeout, String connectionId) {
        put("socket_no_delay", noDelay);
        put("socket_buffer_size", bufferSize);
        put("socket_timeout", timeout);
        if (connectionId != null) put("socket_connection_id", connectionId);
    }
}
