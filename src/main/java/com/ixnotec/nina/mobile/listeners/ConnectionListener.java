package com.ixnotec.nina.mobile.listeners;

/**
 * Told of the connection to the dialog engine.
 */
public interface ConnectionListener {
    void onConnect(Connect event);

    void onConnectError(ConnectError event);

    void onConnectionLost(ConnectionLost event);

    void onDisconnect(Disconnect event);

    void onDisconnectError(DisconnectError event);
}
