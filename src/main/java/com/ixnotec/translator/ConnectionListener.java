package com.ixnotec.translator;

import com.ixnotec.translator.result.Error;

/**
 * Interface definition for callbacks triggered during connect/disconnect operations
 */
public interface ConnectionListener {

    /**
     * Callbacks come in pairs per operation: success, or failure carrying an Error.
     */
    void onConnect();
    void onConnectError(Error error);

    void onConnectionLost();
    void onDisconnect();
    void onDisconnectError(Error error);
}
