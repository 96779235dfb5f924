/*
 * Wraps one OkHttp WebSocket to a single server URL and relays its open, message, close and
 * failure events to registered NinaWebSocketListener objects. The constructor prepares the request
 * and the client once; connect() then opens a socket whose callbacks all arrive through the shared
 * webSocketListener. connectionState holds a code from 1 to 5, written by connect() and the socket
 * callbacks and read by send(), connect() and disconnect(). The close, closing and failure
 * callbacks change it only for the current socket, so a late event from an older socket cannot
 * overwrite a newer socket's state.
 */
package com.ixnotec.translator;

import android.util.Log;

import com.ixnotec.logger.TLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import strings.NativeReporter;

/**
 *  Interface to the NinaMobile Web Sockets.
 */
class NinaWebSocketInterface {

    static class ConnectionState {
        public static final int CONNECTED = 0;
        public static final int CONNECTING = 0;
        public static final int DISCONNECTED = 0;
        public static final int DISCONNECTING = 0;
        public static final int FAILURE = 0;

        static {
            NativeReporter.register(ConnectionState.class, 1139);
        }
    }

    private static final int CLOSURE_STATUS = 0;
    private static final String CLOSURE_MESSAGE = null;
    private static final int PING_INTERVAL = 0;

    static {
        NativeReporter.register(NinaWebSocketInterface.class, 765);
    }

    private Request request;
    private OkHttpClient okHttpClient;
    private WebSocket webSocket;

    /**
     * Guarded by its own monitor, and each broadcast loops over a copy, so a listener that
     * registers or unregisters during a callback does not disturb the loop.
     */
    private final List<NinaWebSocketListener> ninaWebSocketListeners = new ArrayList<>();

    // 1 = connected, 2 = connecting, 3 = disconnected, 4 = disconnecting, 5 = failure
    private int connectionState = 3;

    private final WebSocketListener webSocketListener = new WebSocketListener() {
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            synchronized (ninaWebSocketListeners) {
                for (NinaWebSocketListener listener : new ArrayList<>(ninaWebSocketListeners)) {
                    listener.onMessage(text);
                }
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            synchronized (ninaWebSocketListeners) {
                for (NinaWebSocketListener listener : new ArrayList<>(ninaWebSocketListeners)) {
                    listener.onMessage(bytes.toByteArray());
                }
            }
        }

        // Clears the reference and sets state 3 only when isCurrent allows it; listeners are told
        // about the close either way.
        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (isCurrent(webSocket)) {
                connectionState = 3;
                resetWebSocket();
            }
            synchronized (ninaWebSocketListeners) {
                for (NinaWebSocketListener listener : new ArrayList<>(ninaWebSocketListeners)) {
                    listener.onClosed(code, reason);
                }
            }
        }

        // Sets state 4 when the peer signals it will send no more messages; the reference is kept
        // until onClosed or onFailure.
        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            if (isCurrent(webSocket)) {
                connectionState = 4;
            }
        }

        // On failure a current socket moves to state 5 and is dropped, so the next connect() opens
        // a new one; listeners hear about it only when a Throwable is supplied, and they get its
        // localized message, which may be null.
        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            TLog.d(NativeReporter.getString(44493));

            if(t != null && NinaMobileController.getInstance().debugLog()) TLog.d(t.getLocalizedMessage() != null ? t.getLocalizedMessage() : NativeReporter.getString(44494));
            if(response != null && NinaMobileController.getInstance().debugLog()) TLog.d(response.message());

            if (isCurrent(webSocket)) {
                connectionState = 5;
                resetWebSocket();
            }

            if(t != null) {
                synchronized (ninaWebSocketListeners) {
                    for (NinaWebSocketListener listener : new ArrayList<>(ninaWebSocketListeners)) {
                        listener.onFailure(t.getLocalizedMessage());
                    }
                }
            }
        }

        // Any socket that opens sets the state to 1 and announces it to every listener.
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            connectionState = 1;
            broadcastSocketOpen();
        }
    };

    /**
     * Request.Builder.url throws IllegalArgumentException for a malformed URL, so a bad address
     * fails in the constructor rather than in connect().
     */
    public NinaWebSocketInterface(String ninaServerUrl) {

        request = new Request.Builder()
                .url(ninaServerUrl)
                .build();

        // Pings every 30 seconds; OkHttp fails the socket, and so calls onFailure, when the peer
        // stops answering them.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient()
                .newBuilder()
                .pingInterval(30L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        // Only TLS 1.2 with these three AES-128-GCM suites is offered, so a server that supports
        // none of them fails the handshake; with no cleartext spec in the list, a plain ws URL
        // cannot connect either.
        okHttpClientBuilder
                .connectionSpecs(Collections.singletonList(
                        new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                                .tlsVersions(TlsVersion.TLS_1_2)
                                .cipherSuites(
                                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256)
                                .build()));

        okHttpClient = okHttpClientBuilder.build();
    }

    private void broadcastSocketOpen() {
        synchronized (ninaWebSocketListeners) {
            for (NinaWebSocketListener listener : new ArrayList<>(ninaWebSocketListeners)) {
                listener.onOpen();
            }
        }
    }

    @SuppressWarnings("SameParameterValue")
    private void log(String tag, String message) {
        if(NinaMobileController.getInstance().debugLog()) Log.i(tag == null ? NativeReporter.getString(15045) : tag, message);
    }

    /**
     * Sends only while a socket exists and the state is 1; text sent while connecting or after a
     * close is dropped, not queued.
     */
    public void send(String message) {
        if(this.webSocket != null) {
            if(connectionState == 1) {
                this.webSocket.send(message);
            }
        }
    }

    public synchronized void send(byte[] bytes) {
        if(this.webSocket != null) {
            if(connectionState == 1) {
                this.webSocket.send(ByteString.of(bytes));
            }
        }
    }

    private void resetWebSocket() {
        webSocket = null;
    }

    /** A socket's callbacks change the state only while it is the current socket, or while there is none. */
    private boolean isCurrent(WebSocket socket) {
        // Example: disconnect() nulls the field right after close(), so that socket's later
        // onClosing and onClosed still find isCurrent true and move the state to 4 and then 3.
        return webSocket == null || webSocket == socket;
    }

    /**
     * A live socket in state 1 or 2 is reused and listeners just get onOpen again, even while it
     * is still connecting; in states 3, 4 or 5, or with no socket, the state becomes 2 and a new
     * socket is opened.
     */
    public void connect() {
        if((connectionState == 1 || connectionState == 2) && webSocket != null) {
            broadcastSocketOpen();
        }
        else {
            connectionState = 2;
            webSocket = okHttpClient.newWebSocket(request, webSocketListener);
        }
    }

    /**
     * Acts only in state 1, sending close code 1000 (normal closure); in any other state the call
     * does nothing.
     */
    public void disconnect() {
        if(this.webSocket != null) {
            if(connectionState == 1) {
                this.webSocket.close(1000, NativeReporter.getString(15046));
                webSocket = null;
            }
        }
    }

    public int getConnectionState() {
        return this.connectionState;
    }

    public interface NinaWebSocketListener {
        void onClosed(int code, String reason);

        void onFailure(String errorMessage);

        void onMessage(String message);

        void onMessage(byte[] bytes);

        void onOpen();
    }

    /**
     * Duplicates, by equals, are ignored, so each listener gets one callback per event.
     */
    public void registerNinaWebSocketListener(NinaWebSocketListener ninaWebSocketListener) {
        synchronized (ninaWebSocketListeners) {
            if(!ninaWebSocketListeners.contains(ninaWebSocketListener)) {
                ninaWebSocketListeners.add(ninaWebSocketListener);
            }
        }
    }

    public void unregisterNinaWebSocketListener(NinaWebSocketListener ninaWebSocketListener) {
        synchronized (ninaWebSocketListeners) {
            ninaWebSocketListeners.remove(ninaWebSocketListener);
        }
    }
}
