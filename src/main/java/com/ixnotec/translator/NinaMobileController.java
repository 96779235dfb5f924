/*
 * Singleton that owns the speech session. Its initialize method builds the web socket from the
 * server configuration, creates the result parser, the session, synthesis, recognition and
 * vocabulary managers and an observer, and links them together. Socket text goes to the parser and
 * binary frames to the synthesis manager. An open socket starts the session, and a close or
 * failure tears everything down. Most public calls throw RuntimeException until initialize has
 * run. The standAlone flag chooses between driving the socket directly and sending broadcast
 * intents instead.
 */
package com.ixnotec.translator;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixnotec.translator.ssml.SsmlObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import strings.NativeReporter;

public class NinaMobileController {

    public static final String ACTION = null;
    public static final String ACTION_CONNECT = null;
    public static final String ACTION_DISCONNECT = null;
    public static final String ACTION_WEB_SOCKET_CLOSED = null;
    //LISTENING MODES
    public static final int CONTINUOUS = 0;
    public static final int INTERMITTENT = 0;
    public static final String NINA_MOBILE_CONNECTION_ACTION = null;
    private static NinaMobileController ninaMobileController;
    private Context context;
    private boolean initialized;
    /**
     * Stored and returned only; nothing in this class reads it.
     */
    private int listeningMode;
    private NinaDynamicVocabularyManager ninaDynamicVocabularyManager;
    private NinaRecognitionManager ninaRecognitionManager;
    private NinaResultParser ninaResultParser;
    private NinaServerConfiguration ninaServerConfiguration;
    private NinaSessionManager ninaSessionManager;
    private NinaSetting ninaSetting;
    private NinaSynthesisManager ninaSynthesisManager;
    private Observer observer;
    private String sessionId;
    private boolean shouldLog;
    private NinaWebSocketInterface webSocketInterface;
    /**
     * Defaults to true, so connect and disconnect act on the socket directly unless
     * setStandAlone(false) is called.
     */
    private boolean standAlone = true;
    /**
     * Registered on the socket in initialize; its callbacks use the managers created there.
     */
    private NinaWebSocketInterface.NinaWebSocketListener ninaWebSocketListener = new NinaWebSocketInterface.NinaWebSocketListener() {

        @Override
        public void onMessage(String payload) {
            ninaResultParser.processText(payload);
        }

        @Override
        public void onMessage(byte[] payload) {
            ninaSynthesisManager.process(payload);
        }

        // Tears down first; the broadcast is sent only when not in stand-alone mode.
        @Override
        public void onClosed(int code, String reason) {
            disconnectWebSocket();
            if (!standAlone) {
                broadcast(NativeReporter.getString(6781));
            }
        }

        @Override
        public void onFailure(String error) {
            disconnectWebSocket();
        }

        @Override
        public void onOpen() {
            // The session manager connects only after the socket reports open.
            ninaSessionManager.connect();
        }
    };

    static {
        NativeReporter.initClass(NinaMobileController.class, 603);
    }

    private NinaMobileController() {

    }

    /**
     * Needs the context from initialize; before that it fails on a null context.
     */
    private void broadcast(String cmd) {

        Intent intent = new Intent();
        intent.putExtra(NativeReporter.getString(21990), cmd);
        intent.setAction(NativeReporter.getString(21991));
        context.sendBroadcast(intent);
    }

    /**
     * Session, then synthesis, then recognition; disconnectWebSocket runs this before closing the
     * socket.
     */
    private void destroy() {
        ninaSessionManager.disconnect();
        ninaSynthesisManager.destroy();
        ninaRecognitionManager.destroy();
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet, and the inner
     * check stops two threads from each creating one.
     */
    public static NinaMobileController getInstance() {

        if (ninaMobileController == null) {
            synchronized (NinaMobileController.class) {
                if (ninaMobileController == null) {
                    ninaMobileController = new NinaMobileController();
                }
            }
        }
        return ninaMobileController;
    }

    /**
     * Builds the socket URL from the scheme, a separator and the address. A port follows only when
     * it is not -1: port 8443 is appended, while -1 leaves it out. The path comes last, with a
     * leading separator added when it does not already start with '/'. A set path must be
     * non-empty, since its first character is read.
     */
    @NonNull
    private String getNinaApiUrl(NinaServerConfiguration ninaServerConfiguration) {
        StringBuilder ninaWebSocketURL = new StringBuilder();

        ninaWebSocketURL.append(ninaServerConfiguration.getGateWayScheme());
        ninaWebSocketURL.append(NativeReporter.getString(21992));
        ninaWebSocketURL.append(ninaServerConfiguration.getGateWayAddress());

        if (ninaServerConfiguration.getGateWayPort() != -1) {
            ninaWebSocketURL.append(NativeReporter.getString(21993));
            ninaWebSocketURL.append(ninaServerConfiguration.getGateWayPort());
        }
        if (ninaServerConfiguration.getGateWayPath() != null) {
            if (ninaServerConfiguration.getGateWayPath().charAt(0) != '/') {
                ninaWebSocketURL.append(NativeReporter.getString(21994));
            }
            ninaWebSocketURL.append(ninaServerConfiguration.getGateWayPath());
        }
        return ninaWebSocketURL.toString();
    }

    /**
     * Returns a flag which indicates if the permission to record audio has been granted.
     *
     * @return True if permission has been granted; false if not.
     */
    private boolean hasRecordingAudioPermission() {
        return ContextCompat.checkSelfPermission(context, NativeReporter.getString(21995)) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public void cancelListening() {

        if (initialized) {
            ninaRecognitionManager.cancelListening();

        } else {
            throw new RuntimeException(NativeReporter.getString(21996));
        }
    }

    /**
     * In stand-alone mode this connects the socket here; otherwise only a broadcast is sent and
     * the socket is left alone.
     */
    public void connect() {
        if (standAlone) {
            connectWebSocket();
        } else {
            broadcast(NativeReporter.getString(21997));
        }
    }

    public void connectWebSocket() {
        if (initialized) {
            webSocketInterface.connect();
        } else {
            new IllegalAccessException(NativeReporter.getString(21998));
        }
    }

    public boolean debugLog() {
        return shouldLog;
    }

    public void disconnect() {
        if (standAlone) {
            disconnectWebSocket();
        } else {
            broadcast(NativeReporter.getString(21999));
        }
    }

    /**
     * Called by the public disconnect and by the socket's close and failure callbacks.
     */
    public void disconnectWebSocket() {
        if (initialized) {
            // Cleared first, so getSessionId reports no session from here on, which also stops
            // vocabulary uploads.
            sessionId = null;
            destroy();
            webSocketInterface.disconnect();
        } else {
            new IllegalAccessException(NativeReporter.getString(22000));
        }
    }

    public int getListeningMode() {
        return listeningMode;
    }

    public NinaServerConfiguration getNinaServerConfiguration() {
        return ninaServerConfiguration;
    }

    public NinaSessionManager getNinaSessionManager() {
        return ninaSessionManager;
    }

    public NinaSetting getNinaSetting() {
        return ninaSetting;
    }

    public Observer getObserver() {
        if (initialized) {
            return observer;
        } else {
            throw new RuntimeException(NativeReporter.getString(22001));
        }
    }

    /**
     * Null until set through setSessionId, and cleared again by disconnectWebSocket.
     */
    public String getSessionId() {
        return sessionId;
    }

    NinaWebSocketInterface getWebSocketInterface() {
        return webSocketInterface;
    }

    /**
     * Marks the controller initialized and replaces every component; calling it again builds a new
     * socket without disconnecting the old one here.
     */
    public void initialize(Context context, NinaServerConfiguration ninaServerConfiguration) {
        this.context = context;
        this.initialized = true;
        this.ninaServerConfiguration = ninaServerConfiguration;
        this.ninaSetting = new NinaSetting();

        // The URL is fixed here, so later changes to the configuration object do not reach this
        // socket.
        webSocketInterface = new NinaWebSocketInterface(getNinaApiUrl(ninaServerConfiguration));
        webSocketInterface.registerNinaWebSocketListener(ninaWebSocketListener);

        observer = new Observer();
        ninaResultParser = new NinaResultParser();
        ninaSessionManager = new NinaSessionManager();
        ninaSynthesisManager = new NinaSynthesisManager();
        ninaRecognitionManager = new NinaRecognitionManager();
        ninaDynamicVocabularyManager = new NinaDynamicVocabularyManager();

        // The parser and the observer get the same manager instances, so results parsed from the
        // socket and calls made through the observer act on shared state.
        ninaSessionManager.setNinaDynamicVocabularyManager(ninaDynamicVocabularyManager);

        ninaResultParser.setNinaSessionManager(ninaSessionManager);
        ninaResultParser.setNinaSynthesisManager(ninaSynthesisManager);
        ninaResultParser.setNinaRecognitionManager(ninaRecognitionManager);
        ninaResultParser.setNinaDynamicVocabularyManager(ninaDynamicVocabularyManager);

        observer.setSessionManager(ninaSessionManager);
        observer.setSynthesisManager(ninaSynthesisManager);
        observer.setRecognitionManager(ninaRecognitionManager);
        observer.setNinaDynamicVocabularyManager(ninaDynamicVocabularyManager);
    }

    public boolean isConnected() {
        // Both the socket and the session must report state 1; before initialize this fails on a
        // null socket.
        return (getInstance().getWebSocketInterface().getConnectionState() == 1) &&
                (getInstance().getNinaSessionManager().getConnectionState() == 1);
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Not guarded by initialized; before initialize the synthesis manager is null, so the call
     * fails with NullPointerException.
     */
    public boolean isPlaying() {
        return ninaSynthesisManager.hasStarted();
    }

    public void playPrompt(String prompt) {
        if (initialized) {
            ninaSynthesisManager.playPrompt(prompt);
        } else {
            throw new RuntimeException(NativeReporter.getString(22004));
        }
    }
    public void playPrompt(SsmlObject prompt) {
        if (initialized) {
            ninaSynthesisManager.playPrompt(prompt);
        } else {
            throw new RuntimeException(NativeReporter.getString(22003));
        }
    }

    public void playPrompt(int prompt) {
        if (initialized) {
            // The int form also passes the context, which the other two forms do not need.
            ninaSynthesisManager.playPrompt(context,prompt);
        } else {
            throw new RuntimeException(NativeReporter.getString(22002));
        }
    }

    public void setListeningMode(int listeningMode) {
        this.listeningMode = listeningMode;
    }

    void setSessionId(
            String sessionId) {
        this.sessionId = sessionId;
    }

    //When false, connect/disconnect requests are broadcast instead of handled directly
    public void setStandAlone(boolean standAlone) {
        this.standAlone = standAlone;
    }

    public void shouldDebugLog(boolean shouldLog) {
        this.shouldLog = shouldLog;
    }


    public void startListening() {
        if (initialized) {
            if (!hasRecordingAudioPermission()) { //Skip if no recording permission has been granted
                return;
            }
            ninaRecognitionManager.startListening();
        } else {
            throw new RuntimeException(NativeReporter.getString(22005));
        }
    }

    public void stopListening() {

        if (initialized) {
            ninaRecognitionManager.stopListening();
        } else {
            throw new RuntimeException(NativeReporter.getString(22006));
        }
    }

    public void stopPrompts() {
        if (initialized) {
            ninaSynthesisManager.stopPrompts();
        } else {
            throw new RuntimeException(NativeReporter.getString(22007));
        }
    }

    public void uploadDynamicVocabulary(String dynamicVocabularyInJSON) {
        // Listening and prompts are stopped before the upload; both throw when uninitialized, so
        // the upload is never reached in that case.
        stopListening();
        stopPrompts();
        ninaDynamicVocabularyManager.uploadDynamicVocabulary(dynamicVocabularyInJSON);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ListeningMode {
    }

}
