/*
 * Acts as the single front end for a speech dialog client. It validates configuration, tracks the
 * connection state, and starts connect, disconnect, text, speech-recognition, audio-recording,
 * prompt-playback, dynamic-vocabulary and wake-up-word requests. Most public requests build a
 * DeferredObject, wrap it through the Observer so listeners hear the outcome, check the connection
 * state and a shared busy flag, and return the request id or a negative code. Background work runs
 * on the VocabularyManager task queue, and results come back as progress into
 * InterpretationResultPromise, which merges recognition and dialog-engine responses. Mutable state
 * is guarded by locking the shared instance, and one initialize overload must finish before
 * connect and most requests. BusyFlagPromise clears busy when a request settles, and a failed
 * connect or a session-expired rejection calls resetSession.
 */
package com.ixnotec.nina.mobile;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;

import com.ixnotec.dragon.toolkit.util.LibraryChecker;
import com.ixnotec.nina.mobile.AudioCollectionUpdate.AudioCollectionPayload;
import com.ixnotec.nina.mobile.DialogEngineClient.ConnectResponse;
import com.ixnotec.nina.mobile.listeners.Connect;
import com.ixnotec.nina.mobile.listeners.ConnectError;
import com.ixnotec.nina.mobile.listeners.ConnectionLost;
import com.ixnotec.nina.mobile.listeners.Disconnect;
import com.ixnotec.nina.mobile.listeners.DisconnectError;
import com.ixnotec.nina.mobile.listeners.DynamicVocabularyError;
import com.ixnotec.nina.mobile.listeners.DynamicVocabularySet;
import com.ixnotec.nina.mobile.listeners.Interpretation;
import com.ixnotec.nina.mobile.listeners.InterpretationError;
import com.ixnotec.nina.mobile.listeners.PlaybackError;
import com.ixnotec.nina.mobile.listeners.PlaybackStopped;
import com.ixnotec.nina.mobile.listeners.RecordingError;
import com.ixnotec.nina.ssml.SsmlBuilder;
import com.ixnotec.nina.ssml.SsmlObject;
import com.ixnotec.nina.ssml.SsmlVoice;

import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the static initializer creates an instance, and nearly every method that changes state
 * locks on that same sharedInstance. Because the lock is reentrant, one public method can call
 * another, as resetDialogEngine does with sendTextToDialogEngine, without deadlocking itself.
 */
public final class NinaMobileController {

    /**
     * Factory for every settings object, connection, session and promise the controller creates.
     * The constructor gets its NinaSettings here, and each request method gets its promise objects
     * here. The promise types it returns matter: BusyFlagPromise clears the busy flag, and the
     * session-expiring promises reset the controller.
     */
    static class Dependencies {

        /**
         * creates a NinaSettings class
         * instance.
         *
         * @return NinaSettings created instance.
         */
        public NinaSettings createSettings() {
            return new NinaSettings();
        }

        /**
         * creates NinaMobileConnection class instance.
         *
         * @return {@link NinaMobileConnection}.
         */
        public NinaMobileConnection createDialogConnection() {
            return new NinaMobileConnection();
        }

        /**
         * creates a ConnectPromise object.
         *
         * @return {@link ConnectPromise} created promise object.
         */
        public ConnectPromise createConnectPromise() {
            return new ConnectPromise();
        }

        /**
         * creates a device info object with application context.
         *
         * @param context runtime application context.
         * @return device info object created.
         */
        public ClientProfile createDeviceInfo(Context context) {
            return new ClientProfile(context);
        }

        /**
         * creates dynamic vocabulary promise object with the given promise id.
         *
         * @param promiseId Promise ID
         * @return {@link BusyFlagPromise}.
         */
        public BusyFlagPromise<DynamicVocabularySet, DynamicVocabularyError> createDynamicVocabularyPromise(long promiseId) {
            // The promise gets the caller's id, so the busy-clearing promise that
            // setDynamicVocabularies pipes into carries the same request id as the vocabulary
            // promise it follows.
            return new BusyFlagPromise<>(promiseId);
        }

        /**
         * creates interpretation promise instance with the given promise id.
         *
         * @param promiseId given promise id.
         * @return {@link DeferredObject} created promise object.
         */
        public DeferredObject<Interpretation, InterpretationError, Object> createInterpretationPromise(long promiseId) {
            // The recognition promise made here reuses the completion promise's id, so every stage
            // of one listening request reports the same id.
            return new DeferredObject<>(promiseId);
        }

        /**
         * creates speech recognition session.
         *
         * @return {@link RecognitionSession}.
         */
        public RecognitionSession createUtteranceSession(DeferredObject<Interpretation, InterpretationError, Object> promise,
                EndpointingValues endpointingValues) {
            // The connection comes from the singleton when the session is built, so the session
            // uses whatever dialogConnection is current at that moment, including null if no
            // connection has been opened.
            return new RecognitionSession(NinaMobileController.getInstance().getDialogConnection(), promise,
                    endpointingValues);
        }

        /**
         * creates active audio recording transaction.
         *
         * @return {@link AudioCollectionUpdate}.
         */
        public AudioCollectionUpdate createRecordingSession(
                DeferredObject<AudioCollectionPayload, RecordingError, Object> recordingPromise,
                int recorderTimeoutMilliseconds, int startOfSpeechTimeoutMilliseconds, boolean recordAudioEndpointing,
                EndpointingValues endpointingValues) {

            // The timeouts and the endpointing switch come from NinaSettings in
            // startRecordingAudio. Only the endpointing values come from the caller.
            return new AudioCollectionUpdate(recordingPromise, recorderTimeoutMilliseconds,
                    startOfSpeechTimeoutMilliseconds, recordAudioEndpointing, endpointingValues);
        }

        /**
         * creates response promise object with the given promise id.
         *
         * @return {@link BusyFlagPromise}.
         */
        public BusyFlagPromise<Interpretation, InterpretationError> createResponsePromise(long promiseId) {
            // The id matches the completion promise it is piped from, so the caller's returned id
            // and the id seen by listeners agree.
            return new BusyFlagPromise<>(promiseId);
        }

        /**
         * creates interpretation result promise object.
         *
         * @return {@link InterpretationResultPromise}.
         */
        public InterpretationResultPromise createPlaybackPromise() {
            // The returned object is the completion promise for both text and speech
            // interpretation requests. It turns recognition results, dialog responses and errors
            // that arrive as progress into one resolve or reject.
            return new InterpretationResultPromise();
        }

        /**
         * creates a dynamic vocabulary promise.
         *
         * @return {@link DeferredObject} dynamic vocabulary promise.
         */
        public DeferredObject<DynamicVocabularySet, DynamicVocabularyError, Object> createVocabularyPromise() {
            // A DynamicVocabularyPromise resets the whole controller session when it is rejected
            // with SESSION_EXPIRED while still pending.
            return new DynamicVocabularyPromise();
        }

        /**
         * creates audio recording promise object.
         *
         * @return {@link BusyFlagPromise}.
         */
        public DeferredObject<AudioCollectionPayload, RecordingError, Object> createRecordingPromise() {
            // Recording uses a BusyFlagPromise with no id argument, so when the recording settles
            // the controller's busy flag is cleared.
            return new BusyFlagPromise<>();
        }
    }

    /**
     * Passed to checkInstallationIntegrity. WAKEUP_WORD adds one extra library requirement to the
     * check.
     */
    public static enum ControllerFeature {

        /**
         * Wakeup word feature
         */
        WAKEUP_WORD
    }

    /**
     * Indicates the {@link NinaMobileController}'s current connection state.
     *
     */
    public static enum ConnectionState {
        /** Indicates a connection is established. */
        CONNECTED,
        /** Indicates that no connection exists. */
        DISCONNECTED,
        /** Indicates a connection establishment is in progress. */
        CONNECTING_ATTEMPT,
        /** Indicates a disconnection is in progress. */
        DISCONNECTING_ATTEMPT
    }

    /**
     * startListeningForWakeupWord returns this value both when it starts a listen and when one is
     * already pending. The request methods return literal negative codes instead of the constants
     * below: -1 already connected, -2 connecting, -3 disconnecting, -4 disconnected, -5 null text
     * or vocabulary, -6 empty vocabulary array, -9 vocabulary upload refused, -12 vocabulary while
     * busy, -14 busy, -15 recording did not start, -16 record permission missing, -17 wake-up word
     * not enabled.
     */
    public static final long ERROR = 0L;

    public static final long ERROR_STATE_CONNECTED = 0L;

    public static final long ERROR_STATE_CONNECTING_ATTEMPT = 0L;

    public static final long ERROR_STATE_DISCONNECTING_ATTEMPT = 0L;

    public static final long ERROR_STATE_DISCONNECTED = 0L;

    public static final long ERROR_NULL_TEXT = 0L;

    public static final long ERROR_EMPTY_TEXT = 0L;

    public static final long ERROR_RECORD = 0L;

    public static final long ERROR_NETWORK_SEND = 0L;

    public static final long ERROR_FEATURE_NOT_CONFIGURED = 0L;

    public static final long ERROR_INVALID_REQUEST = 0L;

    public static final long ERROR_INTERPRETATION_IN_PROGRESS = 0L;

    public static final long ERROR_CONTROLLER_IS_BUSY = 0L;

    public static final long ERROR_RECORD_AUDIO_PERMISSION_DENIED = 0L;

    /**
     * the single instance of the Mobile controller.
     */
    private static NinaMobileController sharedInstance;

    static {
        strings.E.a(NinaMobileController.class, 189);
        // Runs once when the class loads. It logs whether debug mode is on, then builds the single
        // instance.
        boolean debugEnabled = SystemInfo2.isDebugEnabled();
        String details = strings.E.a(59536) + debugEnabled;
        NinaLog.logDebug(strings.E.a(59537), details);
        // The instance exists before any caller can reach getInstance. Every synchronized block
        // locks on it, and the nested promise classes reach controller state through it.
        sharedInstance = new NinaMobileController();
    }

    /**
     * Whether one of the initialize methods has completed.
     */
    boolean initialized = false;

    private final NinaSettings ninaSettings;
    private final Observer observer;
    /**
     * The constructor assigns this factory before anything else, because the settings field is
     * created from it on the very next line.
     */
    private Dependencies dependencies;
    /**
     * Null while the wake-up word is disabled. configureWakeupWord creates or releases it, and
     * isWakeupWordEnabled also requires it to report ready.
     */
    private WakeupController wakeupDetector = null;
    /**
     * Null after the initialize overload that takes no server configuration. In that state connect
     * throws and setDynamicVocabularies stores entries locally.
     */
    private NinaServerConfiguration serverConfiguration;
    /**
     * Holds the application context taken in initialize. hasRecordPermission and the prompt player
     * creation read resources and the package manager through it.
     */
    private Context appContext;
    private ClientProfile deviceInfo;

    /**
     * current connection status
     */
    private volatile ConnectionState connectionState = ConnectionState.DISCONNECTED;

    /**
     * indicates the controller's busy status.
     */
    private volatile boolean busy = false;
    /**
     * Non-null while a wake-up listen waits for queued prompts to finish. The thread clears it
     * just before it starts the detector.
     */
    private WakeupWordThread wakeupThread = null;

    /**
     * Holds the most recent connect request. disconnect waits for this promise to settle before it
     * completes, whichever way it settles.
     */
    private ConnectPromise pendingConnect;
    /**
     * Created on the first playPrompt call from the current dialogConnection. resetSession shuts
     * it down and clears it.
     */
    PromptPlayer promptPlayer;
    /**
     * Replaced by openDialogConnection. resetSession clears it before disconnecting, so a reset
     * triggered from the disconnect's own callbacks finds nothing left to stop.
     */
    private NinaMobileConnection dialogConnection;
    /**
     * Set by startListeningForDialogEngineUpdate and cleared by resetSession. tryFinishListening
     * and stopListening act on it.
     */
    private RecognitionSession utteranceSession;
    /**
     * Set by startRecordingAudio. tryFinishListening only waits on it, while stopListening stops
     * it.
     */
    private AudioCollectionUpdate recordingSession;
    /**
     * Serves as the background task queue, the dynamic vocabulary store and the holder of the
     * open-dictation flag.
     */
    private final VocabularyManager dialogState;
    /**
     * Performs the engine connect and text interpretation calls. They are always queued through
     * dialogState rather than run on the caller's thread.
     */
    private final DialogEngineClient connectionManager;

    /**
     * Private, and called only from the static initializer. The Observer's dispatchers are set up
     * before any request can route a promise through them.
     */
    private NinaMobileController() {
        dependencies = new Dependencies();
        ninaSettings = dependencies.createSettings();
        observer = new Observer();
        observer.initDispatchers();
        dialogState = new VocabularyManager();
        connectionManager = new DialogEngineClient();

        setConnectionState(ConnectionState.DISCONNECTED);
    }

    /**
     * Builds a Bundle of required library keys. The base key is always set, and the wake-up key is
     * added only when WAKEUP_WORD appears in the arguments. Passing it twice just sets the same
     * key again. With no arguments, only the base libraries are checked by LibraryChecker.
     */
    public static boolean checkInstallationIntegrity(ControllerFeature... features) {
        Bundle libs = new Bundle();
        libs.putBoolean(strings.E.a(59560), true);
        for (ControllerFeature feature : features) {
            if (ControllerFeature.WAKEUP_WORD == feature) {
                libs.putBoolean(strings.E.a(59561), true);
            }
        }
        return LibraryChecker.checkLibraries(libs);
    }

    public static NinaMobileController getInstance() {
        return sharedInstance;
    }

    /**
     * Returns the controller to a clean DISCONNECTED state. It is called when disconnect
     * completes, when a pending connect is rejected while connecting, when a session-expired error
     * arrives, and when awaitSessionEnd times out.
     */
    private void resetSession() {
        synchronized (sharedInstance) {
            NinaLog.logDebug(strings.E.a(59562), strings.E.a(59563));

            // The active utterance is cancelled before its connection is closed. If
            // awaitSessionEnd resets again from inside this call, the reentrant lock lets that
            // nested reset run.
            tryFinishListening(true);
            utteranceSession = null;
            recordingSession = null;

            if (dialogConnection != null) {
                // Cleared before the disconnect, so a reset that the disconnect's callbacks start
                // finds no connection to stop a second time.
                NinaMobileConnection closing = dialogConnection;
                dialogConnection = null;
                closing.disconnect();
            }

            if (promptPlayer != null) {
                promptPlayer.shutdown();
                promptPlayer = null;
            }

            dialogState.clearVocabulary();
            // The busy flag is cleared here even if the request that set it never settled, so new
            // requests are accepted after a reset.
            busy = false;

            setConnectionState(ConnectionState.DISCONNECTED);
        }
    }

    /**
     * Asks the PackageManager whether this package holds the permission named by the string table
     * entry, and logs a warning when it does not. It depends on appContext, which is set only by
     * initialize.
     */
    private boolean hasRecordPermission() {
        boolean hasPermission = false;

        Context context = getAppContext();
        PackageManager pm = context.getPackageManager();
        int status = pm.checkPermission(strings.E.a(59564), context.getPackageName());
        if (PackageManager.PERMISSION_GRANTED == status) {
            hasPermission = true;
        }

        if (!hasPermission) {
            NinaLog.logWarning(strings.E.a(59565), strings.E.a(59566));
        }

        return hasPermission;
    }

    /**
     * Called by connect, getDeviceId and sendTextToDialogEngine before their work. It throws
     * IllegalStateException until one of the initialize overloads has completed.
     */
    void requireInitialized() {
        synchronized (sharedInstance) {
            if (!initialized) {
                throw new IllegalStateException(strings.E.a(59567));
            }
        }
    }

    /**
     * Initializes the NinaMobileController and prepares it for connecting to the dialog engine.
     *
     * @param appContext
     *        the application context
     * @param serverConfiguration
     *        configuration information used to make the dialog engine server connection
     * @param dialogEngineConfiguration
     *        configuration information used to make the dialog engine connection
     */
    public void initialize(Context appContext, NinaServerConfiguration serverConfiguration,
            DialogEngineConfiguration dialogEngineConfiguration) {
        // The checks run in order: not yet initialized, then non-null arguments, then the
        // direct-mode endpoint, then server validation, then the SSML locale. The fields and the
        // initialized flag are written only after every check passes, so a call that throws leaves
        // the controller uninitialized, and it can be called again.
        synchronized (sharedInstance) {
            if (this.initialized) {
                throw new IllegalStateException(strings.E.a(59596));
            }

            if (appContext == null) {
                throw new IllegalArgumentException(strings.E.a(59595));
            }

            if (serverConfiguration == null) {
                throw new IllegalArgumentException(strings.E.a(59594));
            }

            if (dialogEngineConfiguration == null) {
                throw new IllegalArgumentException(strings.E.a(59593));
            }

            // Enforce direct connections having a predefined endpoint.
            if (DialogEngineConfiguration.ConnectionMode.DIRECT == dialogEngineConfiguration.getConnectionMode()) {
                if (dialogEngineConfiguration.getDirectEndpoint() == null) {
                    throw new IllegalArgumentException(strings.E.a(59591));
                }
            }

            // Validate the provided configuration.
            validateConfiguration(serverConfiguration, true);

            // Configure the SSML library.
            try {
                SsmlBuilder.setDefaultLanguage(serverConfiguration.getTtsDefaultLocale());
            } catch (IllegalArgumentException ex) {
                // An IllegalArgumentException from the SSML library about the locale is turned
                // into an InvalidConfigurationException, matching validateConfiguration's error
                // type.
                throw new InvalidConfigurationException(strings.E.a(59592));
            }
            String defaultVoice = serverConfiguration.getTtsDefaultVoice();
            if (defaultVoice != null) {
                SsmlBuilder.setDefaultVoice(defaultVoice);
            }

            // Only the application context is kept, so the singleton does not hold a shorter-lived
            // context such as an Activity.
            this.appContext = appContext.getApplicationContext();
            this.deviceInfo = dependencies.createDeviceInfo(this.appContext);
            this.serverConfiguration = serverConfiguration;

            dialogState.onInit();

            // After this call, connectionManager.hasConfiguration decides whether connect talks to
            // the engine or completes without a response.
            connectionManager.setConfiguration(dialogEngineConfiguration);

            this.initialized = true;
        }
    }

    /**
     * Initializes the NinaMobileController without a server configuration.
     *
     * @param appContext
     *        the application context
     * @param dialogEngineConfiguration
     *        configuration information used to make the dialog engine connection
     */
    public void initialize(Context appContext, DialogEngineConfiguration dialogEngineConfiguration) {
        // This overload leaves serverConfiguration null and does not set up the SSML defaults.
        // Afterwards connect throws IllegalStateException, and setDynamicVocabularies keeps
        // vocabularies locally and resolves at once.
        synchronized (sharedInstance) {
            if (this.initialized) {
                throw new IllegalStateException(strings.E.a(59590));
            }

            if (appContext == null) {
                throw new IllegalArgumentException(strings.E.a(59589));
            }

            if (dialogEngineConfiguration == null) {
                throw new IllegalArgumentException(strings.E.a(59588));
            }

            // Enforce direct connections having a predefined endpoint.
            if (DialogEngineConfiguration.ConnectionMode.DIRECT == dialogEngineConfiguration.getConnectionMode()) {
                if (dialogEngineConfiguration.getDirectEndpoint() == null) {
                    throw new IllegalArgumentException(strings.E.a(59587));
                }
            }

            this.appContext = appContext.getApplicationContext();
            this.deviceInfo = dependencies.createDeviceInfo(this.appContext);
            this.serverConfiguration = null;

            dialogState.onInit();

            connectionManager.setConfiguration(dialogEngineConfiguration);

            this.initialized = true;
        }
    }

    /**
     * Builds log text by appending a separator from the string table and the request id to the
     * message. awaitSessionEnd uses it for its warnings.
     */
    static String appendSessionId(long sessionId, String message) {
        return message + strings.E.a(59538) + sessionId;
    }

    /**
     * connectPromise is settled by VocabularyManager.connectAsync. The response is null when no
     * engine configuration exists, or when the engine call failed and meta info was not required.
     */
    void dispatchConnectResult(ConnectPromise requestId, ConnectResponse connectResponse) {
        dialogState.connectAsync(requestId, connectResponse);
    }

    /**
     * Deliver the network connection request to the processing queue.
     *
     * @param connectPromise
     *        promise object
     */
    void deliverConnection(final DeferredObject<ConnectResponse, ConnectError, Object> connectPromise) {

        // The engine connect runs on the dialogState task queue instead of the caller's thread, so
        // connect returns its id at once.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                connectionManager.pipe(connectPromise);
            }
        };

        dialogState.submitTask(runnable);
    }

    /**
     * Requests a connection to the dialog engine.
     *
     * @return the request's unique ID, or a negative error code
     */
    public long connect() {

        // Initialization and server configuration are checked before the lock. Both failures throw
        // instead of returning a code.
        requireInitialized();

        final NinaServerConfiguration serverConfig = getServerConfiguration();
        if (serverConfig == null) {
            throw new IllegalStateException(strings.E.a(59582));
        }

        synchronized (sharedInstance) {

            final ConnectPromise connectPromise = dependencies.createConnectPromise();

            // The state rejections below go to the Observer's wrapper, not to connectPromise.
            // pendingConnect is assigned only after these checks, so a rejected call leaves the
            // earlier pending connect in place.
            final DeferredObject<Connect, ConnectError, Object> promise = getObserver()
                    .routeConnect(connectPromise);

            // There is no DISCONNECTED case and no default branch, so only a DISCONNECTED
            // controller continues to the connect steps.
            switch (getConnectionState()) {
            case CONNECTING_ATTEMPT:
                promise.reject(new ConnectError(promise.getId(), ConnectError.Reason.ILLEGAL_STATE_CONNECTING_ATTEMPT,
                        null, strings.E.a(59581)));
                return -2L;
            case DISCONNECTING_ATTEMPT:
                promise.reject(new ConnectError(promise.getId(),
                        ConnectError.Reason.ILLEGAL_STATE_DISCONNECTING_ATTEMPT, null, strings.E.a(59580)));
                return -3L;
            case CONNECTED:
                promise.reject(new ConnectError(promise.getId(), ConnectError.Reason.ILLEGAL_STATE_CONNECTED, null,
                        strings.E.a(59579)));
                return -1L;
            }

            // The state changes before any asynchronous work starts, so a second connect call made
            // meanwhile returns -2.
            setConnectionState(ConnectionState.CONNECTING_ATTEMPT);

            pendingConnect = connectPromise;

            connectionManager.setClientId(strings.E.a(59575));
            connectionManager.setSessionId(strings.E.a(59576));

            // Clears the open-dictation flag for the new connection. It is set again later from
            // each dialog response.
            updateDialogState(false);

            // Without a dialog engine configuration, the connect result is dispatched at once with
            // a null response and no engine call is queued.
            if (!connectionManager.hasConfiguration()) {
                dispatchConnectResult(connectPromise, null);
                return connectPromise.getId();
            }

            // This separate promise carries the engine's raw response under the same id. Its
            // callbacks decide whether connectPromise succeeds or fails.
            DeferredObject<ConnectResponse, ConnectError, Object> deferredObject =
                    new DeferredObject<>(connectPromise.getId());
            // The flag is captured once, so a configuration changed during the connect does not
            // alter how this response is judged.
            final boolean metaInfoRequired = serverConfig.getDialogEngineMetaInfoRequiredWhenConnecting();
            deferredObject.addDoneCallback(new ResultListener<ConnectResponse>() {

                // A value counts as blank when it is null, empty or whitespace only. For example,
                // "  " trims to "" and counts as missing.
                boolean isBlank(String value) {
                    if (value == null) {
                        return true;
                    }

                    return value.trim().isEmpty();
                }

                @Override
                public void onResult(ConnectResponse connectResponse) {
                    String details = strings.E.a(51800) + connectResponse.toString();
                    final String TAG = strings.E.a(51801);
                    NinaLog.logDebug(TAG, details);

                    // When meta info is required, the dialog id, user id and timeout are each
                    // checked. All missing names are gathered before the connect is rejected.
                    // Because the state is still CONNECTING_ATTEMPT, ConnectPromise.reject resets
                    // the session.
                    if (metaInfoRequired) {
                        List<String> missingFields = new ArrayList<>();
                        if (isBlank(connectResponse.getDialogId())) {
                            details = strings.E.a(51802);
                            NinaLog.logDebug(TAG, details);
                            missingFields.add(strings.E.a(51803));
                        }
                        if (isBlank(connectResponse.getUserId())) {
                            details = strings.E.a(51802);
                            NinaLog.logDebug(TAG, details);
                            missingFields.add(strings.E.a(51804));
                        }
                        if (isBlank(connectResponse.getTimeout())) {
                            details = strings.E.a(51802);
                            NinaLog.logDebug(TAG, details);
                            missingFields.add(strings.E.a(51805));
                        }
                        if (!missingFields.isEmpty()) {
                            connectPromise.reject(new ConnectError(connectPromise.getId(),
                                    ConnectError.Reason.OTHER, null, strings.E.a(51806) +
                                    missingFields.toString()));
                            return;
                        }
                    }

                    dispatchConnectResult(connectPromise, connectResponse);
                }
            });

            deferredObject.addFailCallback(new ResultListener<ConnectError>() {
                @Override
                public void onResult(ConnectError connectError) {
                    // When meta info is required, an engine failure fails the connect. Otherwise
                    // the connect goes ahead with a null response.
                    if (metaInfoRequired) {
                        NinaLog.logDebug(strings.E.a(51848), strings.E.a(51849));
                        connectPromise.reject(connectError);
                    } else {
                        NinaLog.logDebug(strings.E.a(51848), strings.E.a(51850));
                        dispatchConnectResult(connectPromise, null);
                    }
                }
            });

            NinaLog.logDebug(strings.E.a(59577), strings.E.a(59578));

            deliverConnection(deferredObject);

            // The id is returned before the connect finishes. The outcome reaches listeners
            // through the Observer's connect wrapper.
            return connectPromise.getId();
        }
    }

    /**
     * Requests a disconnection from the dialog engine.
     *
     * @return the request's unique ID, or a negative error code
     */
    public long disconnect() {

        // Allowed while CONNECTED or CONNECTING_ATTEMPT. It cancels listening and stops prompts,
        // then marks DISCONNECTING_ATTEMPT and leaves completion to pendingConnect's callbacks. If
        // a connect is still running, its resolveConnect now finds the state is not
        // CONNECTING_ATTEMPT and rejects. That rejection triggers completeDisconnect without a
        // second reset.
        synchronized (sharedInstance) {

            final DeferredObject<Disconnect, DisconnectError, Object> promise = getObserver()
                    .createDisconnectChannel();

            switch (getConnectionState()) {
            case DISCONNECTING_ATTEMPT:
                promise.reject(new DisconnectError(promise.getId(),
                        DisconnectError.Reason.ILLEGAL_STATE_DISCONNECTING_ATTEMPT, null, strings.E.a(59584)));
                return -3L;
            case DISCONNECTED:
                promise.reject(new DisconnectError(promise.getId(), DisconnectError.Reason.ILLEGAL_STATE_DISCONNECTED,
                        null, strings.E.a(59583)));
                return -4L;
            default:
                break;
            }

            tryFinishListening(true);

            stopPrompts();

            setConnectionState(ConnectionState.DISCONNECTING_ATTEMPT);

            // Complete the disconnection once the pending connect request settles either way.
            final ResultListener ignored = new ResultListener() {

                @Override
                public void onResult(Object result) {
                    completeDisconnect(promise);
                }

            };
            pendingConnect.addDoneCallback(ignored);
            pendingConnect.addFailCallback(ignored);

            return promise.getId();
        }
    }

    /**
     * The task is queued through dialogState.sendAsync with the connection current at that time.
     * It resets the session before resolving, so Disconnect listeners already see the DISCONNECTED
     * state.
     */
    private void completeDisconnect(final DeferredObject<Disconnect, DisconnectError, Object> promise) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                resetSession();
                promise.resolve(new Disconnect(promise.getId()));
            }
        };

        dialogState.sendAsync(promise.getId(), getDialogConnection(), task);
    }

    /**
     * Sends text asynchronously to the dialog engine.
     *
     * @param text
     *        the text
     * @return the request's unique ID, or a negative error code
     */
    public long sendTextToDialogEngine(String text) {
        // Uses the UNSPECIFIED input source and no client context.
        return sendTextToDialogEngine(text, InputSource.UNSPECIFIED, null);
    }

    /**
     * Sends text asynchronously to the dialog engine.
     *
     * @param text
     *        the text
     * @param inputSource
     *        the source of interaction
     * @return the request's unique ID, or a negative error code
     */
    public long sendTextToDialogEngine(String text, InputSource inputSource) {
        return sendTextToDialogEngine(text, inputSource, null);
    }

    /**
     * Sends text asynchronously to the dialog engine.
     *
     * @param text
     *        the text
     * @param inputSource
     *        the source of interaction
     * @param jsonContext
     *        the JSON object listing custom context sent to the dialog engine
     * @return the request's unique ID, or a negative error code
     */
    public long sendTextToDialogEngine(String text, InputSource inputSource, JSONObject jsonContext) {

        // The completion promise is piped into a busy-clearing promise, which the Observer wraps
        // for error routing. Null text is checked before the state, so it returns -5 even while
        // connecting. Unlike the listening and playback requests, DISCONNECTED is not rejected
        // here. A busy controller returns -14. Otherwise busy is set, and it is cleared when the
        // completion result reaches the piped BusyFlagPromise.
        requireInitialized();

        synchronized (sharedInstance) {

            final InterpretationResultPromise promise = dependencies.createPlaybackPromise();

            BusyFlagPromise<Interpretation, InterpretationError> responsePromise = dependencies
                    .createResponsePromise(promise.getId());
            promise.pipe(responsePromise);

            final DeferredObject<Interpretation, InterpretationError, Object> wrapper = getObserver()
                    .routeInterpretationErrors(responsePromise);

            if (null == text) {
                wrapper.reject(new InterpretationError(wrapper.getId(), InterpretationError.Reason.OTHER, null,
                        strings.E.a(59630)));
                return -5L;
            }

            // A null source falls back to UNSPECIFIED instead of failing. resetDialogEngine relies
            // on this by passing null.
            if (null == inputSource) {
                inputSource = InputSource.UNSPECIFIED;
            }

            switch (getConnectionState()) {
            case CONNECTING_ATTEMPT:
                wrapper.reject(new InterpretationError(wrapper.getId(), InterpretationError.Reason.ILLEGAL_STATE_CONNECTING_ATTEMPT, null,
                        strings.E.a(59633)));
                return -2L;
            case DISCONNECTING_ATTEMPT:
                wrapper.reject(new InterpretationError(wrapper.getId(), InterpretationError.Reason.ILLEGAL_STATE_DISCONNECTING_ATTEMPT, null,
                        strings.E.a(59632)));
                return -3L;
            default:
                break;
            }

            if (busy) {
                wrapper.reject(new InterpretationError(wrapper.getId(), InterpretationError.Reason.CONTROLLER_IS_BUSY, null,
                        strings.E.a(59631)));
                return -14L;
            }
            busy = true;

            dispatchInterpretation(promise, text, null, inputSource, jsonContext);

            return promise.getId();
        }
    }

    /**
     * Plays a prompt identified by a positive integer.
     *
     * @param prompt
     *        the prompt identifier
     * @return the request's unique ID, or a negative error code
     */
    public long playPrompt(int prompt) {
        // The prompt id must be positive. A non-positive id both rejects the listener wrapper and
        // throws to the caller. promptsIdle is captured first so each PlaybackError reports
        // whether playback was idle. It is true when no player exists yet. Only the CONNECTED
        // state gets past the switch.
        synchronized (sharedInstance) {
            DeferredObject<PlaybackStopped, PlaybackError, Object> wrapper = observer.createPlaybackStoppedChannel();
            NinaLog.logDebug(strings.E.a(59597), strings.E.a(59598));
            boolean promptsIdle = promptPlayer == null || promptPlayer.isIdle();
            if (prompt <= 0) {
                IllegalArgumentException ex =
                        new IllegalArgumentException(strings.E.a(59602) + prompt);
                PlaybackError error =
                        new PlaybackError(wrapper.getId(), PlaybackError.Reason.EXCEPTION, ex,
                                strings.E.a(59603) + prompt, promptsIdle);
                wrapper.reject(error);
                throw ex;
            }

            switch (getConnectionState()) {
            case CONNECTING_ATTEMPT:
                wrapper.reject(new PlaybackError(wrapper.getId(), PlaybackError.Reason.ILLEGAL_STATE_CONNECTING_ATTEMPT, null,
                        strings.E.a(59601), promptsIdle));
                return -2L;
            case DISCONNECTING_ATTEMPT:
                wrapper.reject(new PlaybackError(wrapper.getId(), PlaybackError.Reason.ILLEGAL_STATE_DISCONNECTING_ATTEMPT, null,
                        strings.E.a(59600), promptsIdle));
                return -3L;
            case DISCONNECTED:
                wrapper.reject(new PlaybackError(wrapper.getId(), PlaybackError.Reason.ILLEGAL_STATE_DISCONNECTED, null,
                        strings.E.a(59599), promptsIdle));
                return -4L;
            default:
                break;
            }

            // Wake-up listening is stopped before playback starts. The player is created lazily
            // from the current dialog connection and the app resources, and later prompts queue
            // behind earlier ones on that player.
            stopListeningForWakeupWord();
            if (promptPlayer == null) {
                promptPlayer = dialogConnection.createPromptPlayer(appContext.getResources());
            }

            promptPlayer.enqueue(new LocalFileItem(wrapper, prompt));
            return wrapper.getId();
        }
    }

    /**
     * Plays a prompt built from an SSML object.
     *
     * @param prompt
     *        the SSML object used to build the prompt
     * @return the request's unique ID, or a negative error code
     */
    public long playPrompt(SsmlObject prompt) {
        // Same checks as the numeric overload, except a null prompt uses the NULL_PROMPT reason.
        // The SSML text is queued as the SSML input type.
        synchronized (sharedInstance) {
            NinaLog.logDebug(strings.E.a(59604), strings.E.a(59605));
            DeferredObject<PlaybackStopped, PlaybackError, Object> wrapper =
                    observer.createPlaybackStoppedChannel();
            boolean promptsIdle = promptPlayer == null || promptPlayer.isIdle();
            if (prompt == null) {
                PlaybackError error = new PlaybackError(wrapper.getId(), PlaybackError.Reason.NULL_PROMPT, null,
                        strings.E.a(59611), promptsIdle);
                wrapper.reject(error);

                throw new IllegalArgumentException(strings.E.a(59612));
            }

            switch (getConnectionState()) {
            case CONNECTING_ATTEMPT:
                wrapper.reject(new PlaybackError(wrapper.getId(), PlaybackError.Reason.ILLEGAL_STATE_CONNECTING_ATTEMPT, null,
                        strings.E.a(59610), promptsIdle));
                return -2L;
            case DISCONNECTING_ATTEMPT:
                wrapper.reject(new PlaybackError(wrapper.getId(), PlaybackError.Reason.ILLEGAL_STATE_DISCONNECTING_ATTEMPT, null,
                        strings.E.a(59609), promptsIdle));
                return -3L;
            case DISCONNECTED:
                wrapper.reject(new PlaybackError(wrapper.getId(), PlaybackError.Reason.ILLEGAL_STATE_DISCONNECTED, null,
                        strings.E.a(59608), promptsIdle));
                return -4L;
            default:
                break;
            }

            stopListeningForWakeupWord();
            if (promptPlayer == null) {
                promptPlayer = dialogConnection.createPromptPlayer(appContext.getResources());
            }

            // The configured TTS locale is preferred. When it is null, the device default Locale
            // string is used, for example "en_US" for Locale.US. The voice may stay null.
            String language = this.serverConfiguration.getTtsDefaultLocale();
            if (language == null) {
                Locale locale = Locale.getDefault();
                if (locale != null) {
                    language = locale.toString();
                }
            }

            String voice = this.serverConfiguration.getTtsDefaultVoice();

            // When isSafe returns false, only a debug warning is logged and the prompt is still
            // queued.
            if (!prompt.isSafe()) {
                NinaLog.logWarningDebug(strings.E.a(59606), strings.E.a(59607));
            }

            PlaybackOperation op =
                    new PlaybackOperation(getDialogConnection(), prompt.toString(), InputType2.SSML, voice, language, wrapper);
            promptPlayer.enqueue(op);
            return wrapper.getId();
        }

    }

    /**
     * Plays a prompt from text, wrapped in SSML when possible.
     *
     * @param prompt
     *        the prompt text
     * @return the request's unique ID, or a negative error code
     */
    public long playPrompt(String prompt) {
        // Text prompts are wrapped in SSML built with the chosen language and voice.
        synchronized (sharedInstance) {

            NinaLog.logDebug(strings.E.a(59613), strings.E.a(59614));
            DeferredObject<PlaybackStopped, PlaybackError, Object> wrapper =
                    observer.createPlaybackStoppedChannel();
            boolean promptsIdle = promptPlayer == null || promptPlayer.isIdle();
            if (prompt == null) {
                PlaybackError error = new PlaybackError(wrapper.getId(), PlaybackError.Reason.NULL_PROMPT, null,
                        strings.E.a(59620), promptsIdle);
                wrapper.reject(error);

                throw new IllegalArgumentException(strings.E.a(59621));
            }

            switch (getConnectionState()) {
            case CONNECTING_ATTEMPT:
                wrapper.reject(new PlaybackError(wrapper.getId(), PlaybackError.Reason.ILLEGAL_STATE_CONNECTING_ATTEMPT, null,
                        strings.E.a(59619), promptsIdle));
                return -2L;
            case DISCONNECTING_ATTEMPT:
                wrapper.reject(new PlaybackError(wrapper.getId(), PlaybackError.Reason.ILLEGAL_STATE_DISCONNECTING_ATTEMPT, null,
                        strings.E.a(59618), promptsIdle));
                return -3L;
            case DISCONNECTED:
                wrapper.reject(new PlaybackError(wrapper.getId(), PlaybackError.Reason.ILLEGAL_STATE_DISCONNECTED, null,
                        strings.E.a(59617), promptsIdle));
                return -4L;
            default:
                break;
            }

            stopListeningForWakeupWord();
            if (promptPlayer == null) {
                promptPlayer = dialogConnection.createPromptPlayer(appContext.getResources());
            }

            String language = this.serverConfiguration.getTtsDefaultLocale();
            if (language == null) {
                Locale locale = Locale.getDefault();
                if (locale != null) {
                    language = locale.toString();
                }
            }

            String voice = this.serverConfiguration.getTtsDefaultVoice();

            SsmlObject ssml = null;

            try {
                SsmlBuilder ssmlBuilder = SsmlBuilder.createSsmlBuilder(language, true);
                // Set the default voice.
                if (voice != null) {
                    ssmlBuilder.changeVoice(new SsmlVoice(voice));
                }
                // Add the input as text.
                ssmlBuilder.addText(prompt);
                // Generate the SSML.
                ssml = ssmlBuilder.close();

            } catch (IllegalArgumentException ex) {
                // Fall back to playing the plain text.
                NinaLog.logWarning(strings.E.a(59615), strings.E.a(59616));
                PlaybackOperation op =
                        new PlaybackOperation(getDialogConnection(), prompt, InputType2.TEXT, voice, language, wrapper);
                promptPlayer.enqueue(op);
                return wrapper.getId();
            }

            String ssmlText = ssml.toString();
            PlaybackOperation op =
                    new PlaybackOperation(getDialogConnection(), ssmlText, InputType2.SSML, voice, language, wrapper);
            promptPlayer.enqueue(op);
            return wrapper.getId();
        }
    }

    /**
     * Plays a prompt from an audio resource specified by a URI.
     *
     * @param prompt
     *        the URI used to specify a speech prompt
     * @return the request's unique ID, or a negative error code
     */
    public long playPrompt(URI prompt) {
        // The URI is passed on as its string form with the URI input type. Language and voice are
        // chosen the same way as for text prompts.
        synchronized (sharedInstance) {
            NinaLog.logDebug(strings.E.a(59622), strings.E.a(59623));
            DeferredObject<PlaybackStopped, PlaybackError, Object> wrapper =
                    observer.createPlaybackStoppedChannel();
            boolean promptsIdle = promptPlayer == null || promptPlayer.isIdle();
            if (prompt == null) {
                PlaybackError error = new PlaybackError(wrapper.getId(), PlaybackError.Reason.NULL_PROMPT, null,
                        strings.E.a(59627), promptsIdle);
                wrapper.reject(error);

                throw new IllegalArgumentException(strings.E.a(59628));
            }

            switch (getConnectionState()) {
            case CONNECTING_ATTEMPT:
                wrapper.reject(new PlaybackError(wrapper.getId(), PlaybackError.Reason.ILLEGAL_STATE_CONNECTING_ATTEMPT, null,
                        strings.E.a(59626), promptsIdle));
                return -2L;
            case DISCONNECTING_ATTEMPT:
                wrapper.reject(new PlaybackError(wrapper.getId(), PlaybackError.Reason.ILLEGAL_STATE_DISCONNECTING_ATTEMPT, null,
                        strings.E.a(59625), promptsIdle));
                return -3L;
            case DISCONNECTED:
                wrapper.reject(new PlaybackError(wrapper.getId(), PlaybackError.Reason.ILLEGAL_STATE_DISCONNECTED, null,
                        strings.E.a(59624), promptsIdle));
                return -4L;
            default:
                break;
            }

            stopListeningForWakeupWord();
            if (promptPlayer == null) {
                promptPlayer = dialogConnection.createPromptPlayer(appContext.getResources());
            }

            String language = this.serverConfiguration.getTtsDefaultLocale();
            if (language == null) {
                Locale locale = Locale.getDefault();
                if (locale != null) {
                    language = locale.toString();
                }
            }

            String voice = this.serverConfiguration.getTtsDefaultVoice();

            PlaybackOperation op =
                    new PlaybackOperation(getDialogConnection(), prompt.toString(), InputType2.URI, voice, language, wrapper);
            promptPlayer.enqueue(op);
            return wrapper.getId();
        }
    }

    /**
     * A plain write to the volatile field. Callers usually hold the controller lock, and
     * getConnectionState reads the field without it.
     */
    void setConnectionState(ConnectionState connectionState) {
        this.connectionState = connectionState;
    }

    /**
     * Starts an audio recording with the configured recording endpointing values.
     *
     * @return the request's unique ID, or a negative error code
     */
    public long startRecordingAudio() {
        // Records with the record endpointing values from NinaSettings. Listening uses a separate
        // set of recognition values.
        EndpointingValues recordEndpointingValues =
                ninaSettings.getRecordAudioEndpointingValues();
        return startRecordingAudio(recordEndpointingValues);
    }

    /**
     * Stores the open-dictation flag that isNextRecognitionOpenDictation reports and that
     * dispatchInterpretation uses to choose how text is sent.
     */
    private void updateDialogState(boolean nextRecognitionOpenDictation) {
        getDialogState().setSessionActive(nextRecognitionOpenDictation);
    }

    /**
     * Called from InterpretationResultPromise for each dialog response, so the next turn knows
     * whether the engine expects open dictation.
     */
    private void applyDialogResponse(DialogEngineResponse response) {
        updateDialogState(response.isNextRecognitionOpenDictation());
    }

    /**
     * Starts a speech recognition session with the configured recognition endpointing values.
     *
     * @return the request's unique ID, or a negative error code
     */
    public long startListeningForDialogEngineUpdate() {
        EndpointingValues recognitionEndpointingValues =
                ninaSettings.getRecognitionEndpointingValues();
        return startListeningForDialogEngineUpdate(recognitionEndpointingValues);
    }

    /**
     * Starts a speech recognition session with the configured recognition endpointing values.
     *
     * @param clientContextJson
     *        custom context sent to the dialog engine
     * @return the request's unique ID, or a negative error code
     */
    public long startListeningForDialogEngineUpdate(JSONObject clientContextJson) {
        return startListeningForDialogEngineUpdate(ninaSettings.getRecognitionEndpointingValues(), clientContextJson);
    }

    NinaServerConfiguration getServerConfiguration() {
        return this.serverConfiguration;
    }

    VocabularyManager getDialogState() {
        return dialogState;
    }

    ClientProfile getDeviceInfo() {
        return deviceInfo;
    }

    Context getAppContext() {
        return appContext;
    }

    /**
     * Resets the dialog engine state.
     *
     * @param moreInfo
     *        optional data to include with the request
     * @return the request's unique ID, or a negative error code
     */
    public long resetDialogEngine(JSONObject moreInfo) {
        requireInitialized();
        synchronized (sharedInstance) {
            // Sends a fixed string from the table as ordinary text, with a null source that
            // becomes UNSPECIFIED. It is therefore bound by the same busy and state checks as any
            // text request.
            return sendTextToDialogEngine(strings.E.a(59629), null, moreInfo);
        }
    }

    /**
     * Resets the dialog engine state.
     *
     * @return the request's unique ID, or a negative error code
     */
    public long resetDialogEngine() {
        return resetDialogEngine(null);
    }

    NinaMobileConnection getDialogConnection() {
        return dialogConnection;
    }

    PromptPlayer getPromptPlayer() {
        return promptPlayer;
    }

    /**
     * Access the current connection state.
     *
     * @return the current {@link ConnectionState}
     */
    public ConnectionState getConnectionState() {
        return connectionState;
    }

    /**
     * Returns the unique ID of this device.
     *
     * @return
     *         the device ID
     */
    public String getDeviceId() {
        requireInitialized();
        // initialize creates deviceInfo, so this call succeeds only after initialization.
        return deviceInfo.getDeviceId();
    }

    /**
     * Returns the set of all current concept names that have dynamic vocabulary added.
     *
     * @return A set of all concept names that have dynamic vocabulary added.
     */
    public Set<DynamicVocabulary.ConceptName> getDynamicVocabularyConcepts() {

        return getDialogState().getConceptNames();
    }

    /**
     * Return the {@link DynamicVocabulary.Entry} object identified by the
     * given name.
     *
     * @param conceptName
     *        the concept to look up
     */
    public DynamicVocabulary.Entry getDynamicVocabularyEntry(DynamicVocabulary.ConceptName conceptName) {
        // Never returns null: a null concept name and an unknown concept both throw
        // IllegalArgumentException, and the second one names the concept in its message.
        if (null == conceptName) {
            String message = strings.E.a(59586);
            throw new IllegalArgumentException(message);
        }
        DynamicVocabulary.Entry entry = getDialogState().getEntry(conceptName);
        if (null == entry) {
            String message = String.format(strings.E.a(59585), conceptName.toString());
            throw new IllegalArgumentException(message);
        }

        return entry;
    }

    public NinaSettings getNinaSettings() {
        return ninaSettings;
    }

    /**
     * Observer gets the observer instance.
     *
     * @return {@link Observer} instance.
     */
    public Observer getObserver() {
        return observer;
    }

    /**
     * Opens a dialog connection, closing any previous one.
     *
     */
    void openDialogConnection() throws UnknownHostException {
        // The previous connection is disconnected before a new one is created. If connect throws
        // UnknownHostException, the field already holds the new, unconnected object, and initAudio
        // is skipped.
        synchronized (sharedInstance) {
            if (null != dialogConnection) {
                dialogConnection.disconnect();
            }
            dialogConnection = dependencies.createDialogConnection();
            dialogConnection.connect();
            dialogConnection.initAudio();
        }
    }

    /**
     * Blocks until all currently outstanding and queued audio prompts complete.
     */
    void awaitPromptsIdle() throws InterruptedException {
        // The field is read once into a local and the controller lock is not taken. This call
        // blocks, and WakeupWordThread uses it, so holding the lock here would stall every other
        // controller call while waiting.
        PromptPlayer playback = promptPlayer;
        if (null != playback) {
            playback.awaitIdle();
        }
    }

    /**
     * Tells whether the next recognition is an open dictation.
     *
     * @return the open dictation is needed or not.
     */
    public boolean isNextRecognitionOpenDictation() {
        return getDialogState().isSessionActive();
    }

    /**
     * Checks whether the wake-up word feature is enabled or not.
     *
     * @return <code>true</code> if wake-up word recognition can occur, otherwise <code>false</code>.
     */
    public boolean isWakeupWordEnabled() {
        // The field is read once, so a concurrent release in configureWakeupWord cannot null it
        // between the null check and isReady.
        WakeupController activeDetector = wakeupDetector;
        return activeDetector != null && activeDetector.isReady();
    }

    /**
     * The checks run in this order: null array (-5), any null element (-5), empty array (-6). When
     * there is no server configuration, the entries are stored locally and resolved at once,
     * skipping the state and busy checks. Otherwise the controller must be CONNECTED and not busy
     * (-12), then busy is set. The upload may still be refused (-9).
     */
    public long setDynamicVocabularies(DynamicVocabulary... vocabularies) {

        synchronized (sharedInstance) {
            final DeferredObject<DynamicVocabularySet, DynamicVocabularyError, Object> promise =
                    dependencies.createVocabularyPromise();

            BusyFlagPromise<DynamicVocabularySet, DynamicVocabularyError> dynamicVocabularyPromise = dependencies.createDynamicVocabularyPromise(promise.getId());
            promise.pipe(dynamicVocabularyPromise);

            final DeferredObject<DynamicVocabularySet, DynamicVocabularyError, Object> wrapper =
                    getObserver().routeDynamicVocabulary(dynamicVocabularyPromise);

            if (null != vocabularies) {
                for (DynamicVocabulary vocab : vocabularies) {
                    if (null == vocab) {
                        String message = strings.E.a(59635);
                        wrapper.reject(new DynamicVocabularyError(wrapper.getId(), DynamicVocabularyError.Reason.NULL_TEXT, null, message));
                        return -5L;
                    }
                }

                // For a zero-length array the null-element loop above does nothing, so the empty
                // case is reported here with EMPTY_TEXT.
                if (0 == vocabularies.length) {
                    String message = strings.E.a(59636);
                    wrapper.reject(new DynamicVocabularyError(wrapper.getId(), DynamicVocabularyError.Reason.EMPTY_TEXT, null, message));
                    return -6L;
                }

                NinaServerConfiguration scf = getServerConfiguration();
                if (scf == null) {

                    for (DynamicVocabulary v : vocabularies) {
                        // Without a server, each entry is added with a null second argument and
                        // nothing is uploaded.
                        dialogState.addEntry(v, null);
                    }
                    wrapper.resolve(new DynamicVocabularySet(promise.getId()));

                    return promise.getId();
                }

                switch (getConnectionState()) {
                case CONNECTING_ATTEMPT:
                    wrapper.reject(new DynamicVocabularyError(wrapper.getId(), DynamicVocabularyError.Reason.ILLEGAL_STATE_CONNECTING_ATTEMPT,
                            null, strings.E.a(59640)));
                    return -2L;
                case DISCONNECTING_ATTEMPT:
                    wrapper.reject(new DynamicVocabularyError(wrapper.getId(), DynamicVocabularyError.Reason.ILLEGAL_STATE_DISCONNECTING_ATTEMPT,
                            null, strings.E.a(59639)));
                    return -3L;
                case DISCONNECTED:
                    wrapper.reject(new DynamicVocabularyError(wrapper.getId(), DynamicVocabularyError.Reason.ILLEGAL_STATE_DISCONNECTED,
                            null, strings.E.a(59638)));
                    return -4L;
                default:
                    break;
                }

                if (busy) {
                    wrapper.reject(new DynamicVocabularyError(wrapper.getId(), DynamicVocabularyError.Reason.INTERPRETATION_IN_PROGRESS,
                            null, strings.E.a(59637)));
                    return -12L;
                }
                busy = true;

                if (!dialogState.uploadVocabulary(promise, vocabularies)) {
                    return -9L;
                }

                return promise.getId();
            } else {
                String message = strings.E.a(59634);
                wrapper.reject(new DynamicVocabularyError(wrapper.getId(), DynamicVocabularyError.Reason.NULL_TEXT, null, message));
                return -5L;
            }

        }
    }

    /**
     * Initiates wake-up word recognition once queued prompts have finished.
     *
     * @return {@link #ERROR} when listening was started or is already pending, otherwise a negative error code
     *
     * @see #isWakeupWordEnabled()
     */
    public long startListeningForWakeupWord() {

        // The permission check runs before the lock. After that, the detector must be ready (-17)
        // and the controller must not be busy (-14). If a listen is already pending and has not
        // been asked to stop, no second thread is started. The new thread waits for queued prompts
        // to finish before starting the detector.
        if (!hasRecordPermission()) {
            return -16L;
        }

        synchronized (sharedInstance) {
            if (!this.isWakeupWordEnabled()) {
                return -17L;
            }

            if (busy) {
                return -14L;
            }

            if (null != wakeupThread && !wakeupThread.isStopRequested()) {
                return ERROR;
            }

            wakeupThread = new WakeupWordThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (sharedInstance) {
                        // Do not proceed if the wake-up has been disabled while waiting for prompt queue to be idle.
                        if (wakeupThread != Thread.currentThread() || wakeupThread.isStopRequested()) {
                            return;
                        }

                        // Cleared before startWakeup, so a later stopListeningForWakeupWord calls
                        // stopWakeup on the detector instead of signalling this finished thread.
                        wakeupThread = null;

                        // Start listening for the wake-up word.
                        if (null != wakeupDetector) {
                            wakeupDetector.startWakeup();
                        }
                    }
                }
            });
            wakeupThread.start();

            return ERROR;
        }
    }

    /**
     * Cancels an active utterance.
     *
     * @return boolean:<code>true</code> if no session was active or it ended in time, otherwise <code>false</code>.
     */
    public boolean cancelListening() {

        // Returns false at once when not CONNECTED, without touching any session.
        if (ConnectionState.CONNECTED != getConnectionState()) {
            return false;
        }

        return tryFinishListening(false);
    }

    /**
     * Returns true when nothing is busy. An active recognition must accept cancel(reset). A
     * recording is not stopped here: it must still be active, and then it is only waited on. With
     * neither session, or when not CONNECTED, the result is false. Otherwise awaitSessionEnd
     * decides.
     */
    private boolean tryFinishListening(boolean reset) {

        synchronized (sharedInstance) {
            if (!busy) {
                return true; // Utterance is not active.
            }

            long requestId;

            RecognitionSession activeRecognition = this.utteranceSession;
            if (null != activeRecognition && activeRecognition.isActive()) {
                if (!activeRecognition.cancel(reset)) {
                    return false;
                }
                requestId = activeRecognition.getListener().getId();
            } else {
                AudioCollectionUpdate activRecording = this.recordingSession;
                if (null != activRecording) {
                    if (!activRecording.isActive()) {
                        return false;
                    }
                    requestId = activRecording.getPromise().getId();
                } else {
                    return false;
                }
            }

            if (ConnectionState.CONNECTED != getConnectionState()) {
                return false;
            }

            // The wait runs while holding the controller lock. BusyFlagPromise clears the volatile
            // busy flag without taking this lock, so the flag can still drop during the wait.
            return awaitSessionEnd(requestId);
        }
    }

    /**
     * Polls busy every 10 ms for up to 1000 ms of elapsedRealtime. For example, if busy clears
     * after 250 ms, about 25 polls pass and it returns true. If busy is still set after the
     * timeout or an interrupt, it marks DISCONNECTING_ATTEMPT, resets the session and reports
     * ConnectionLost with the interrupt or timeout message, then returns false.
     */
    private boolean awaitSessionEnd(long requestId) {
        final String TAG = strings.E.a(59557);
        // Wait for the session to transition to inactive.
        String message = null; // Message to transition to disconnection state.
        try {
            long started = SystemClock.elapsedRealtime();

            while (busy && SystemClock.elapsedRealtime() - started < 1000) {
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            message = strings.E.a(59558);
            NinaLog.logWarning(TAG, appendSessionId(requestId, message));
        }

        if (busy) {
            String reason = strings.E.a(59559);
            NinaLog.logWarning(TAG, appendSessionId(requestId, reason));
            setConnectionState(ConnectionState.DISCONNECTING_ATTEMPT);
            resetSession();
            if (message == null) {
                message = reason;
            }

            observer
                    .notifyConnectionLost(new ConnectionLost(requestId, ConnectionLost.Reason.OTHER, null, message));

            return false;
        }

        return true;
    }

    /**
     * Dispatches text interpretation request to the dialog engine.
     *
     * @param promise
     *        completion promise
     * @param text
     *        input text
     * @param language
     *        passed through to the dialog engine client
     * @param source
     *        input source
     * @param contextJson
     *        client context
     */
    void dispatchInterpretation(DeferredObject<Interpretation, InterpretationError, Object> promise, String text,
            String language, InputSource source, JSONObject contextJson) {
        // The engine call settles its own promise under the same id. Both outcomes reach the
        // caller's promise as progress, which InterpretationResultPromise turns into a resolve or
        // a reject.
        DeferredObject<DialogEngineResponse, InterpretationError, Object> wrapper =
                new DeferredObject<>(promise.getId());
        wrapper.addDoneCallback(new ResponseForwarder(promise));
        wrapper.addFailCallback(new ErrorForwarder(promise));

        String val;
        // The text goes out unchanged when it is null, equals one fixed table string, or open
        // dictation is off. Otherwise it moves into the client context under a fixed key and a
        // fixed placeholder is sent as the text. When the caller supplied a JSONObject, that
        // object itself is modified.
        if (text == null || text.equals(strings.E.a(59568)) ||
                !isNextRecognitionOpenDictation()) {
            val = text;
        } else {
            // Move the text into the client context for open dictation.
            try {
                if (contextJson == null) {
                    contextJson = new JSONObject();
                }
                contextJson.put(strings.E.a(59569), text);
                val = strings.E.a(59570);
            } catch (JSONException ex) {
                String message = strings.E.a(59571);
                InterpretationError error = new InterpretationError(wrapper.getId(), InterpretationError.Reason.EXCEPTION, ex, message);
                // A JSON failure rejects the wrapper, which reaches the caller's promise as
                // progress, and nothing is queued.
                wrapper.reject(error);
                return;
            }
        }

        String textToSend = val;
        final JSONObject finalContextJson = contextJson;

        Runnable task = new Runnable() {
            @Override
            public void run() {
                // The active vocabulary entries are read when the task runs, not when it is
                // queued, so entries changed in between are included.
                connectionManager.pipe(wrapper, textToSend, language, source, finalContextJson,
                        dialogState.getActiveEntries());
            }
        };

        dialogState.submitTask(task);
    }

    /**
     * Initiates a speech recognition session.
     *
     * @return the request's unique ID, or a negative error code
     */
    public long startListeningForDialogEngineUpdate(EndpointingValues endpointingValues) {
        return startListeningForDialogEngineUpdate(endpointingValues, null);
    }

    /**
     * @param condition
     *        when <code>true</code> the configuration is rejected
     * @param reason
     *        the exception message
     */
    private void failIfInvalid(boolean condition, String reason) {
        if (condition) {
            throw new InvalidConfigurationException(reason);
        }
    }

    private void requireNonEmpty(String value, String propertyName) {
        // failIfInvalid throws on the first failed check, so value.isEmpty() below is reached only
        // for a non-null value.
        failIfInvalid(null == value, propertyName + strings.E.a(59553));
        failIfInvalid(value.isEmpty(), propertyName + strings.E.a(59554));
    }

    private void requireNonEmptyBytes(byte[] value, String propertyName) {
        failIfInvalid(null == value, propertyName + strings.E.a(59555));
        failIfInvalid(value.length == 0, propertyName + strings.E.a(59556));
    }

    /**
     * Accepts 0 to 65535 inclusive, and both bounds share one message. For example, -1 fails the
     * first check and 65536 fails the second.
     */
    private void requirePortRange(int port, String propertyName) {
        String suffix = strings.E.a(59539);
        failIfInvalid(port < 0, propertyName + suffix);
        failIfInvalid(65535 < port, propertyName + suffix);
    }

    /**
     * @param scc
     *        the configuration to validate
     * @param forServerConnect
     *        when <code>true</code>, meta information may be left to the connect response
     */
    private void validateConfiguration(NinaServerConfiguration scc, boolean forServerConnect) {
        // The gateway id, key, address and port are always required. The company, application name
        // and version are skipped only when validating for a server connect that takes meta info
        // from the engine. The server application name and TTS locale are always required, the two
        // pinning fields must not equal one fixed table string, and an import format must be set.
        requireNonEmpty(scc.getGatewayId(), strings.E.a(59540));
        requireNonEmptyBytes(scc.getGatewayKey(), strings.E.a(59541));
        requireNonEmpty(scc.getGatewayAddress(), strings.E.a(59542));
        requirePortRange(scc.getGatewayPort(), strings.E.a(59543));

        if (!forServerConnect || !scc.getDialogEngineMetaInfoRequiredWhenConnecting()) {
            requireNonEmpty(scc.getCompanyName(), strings.E.a(59544));
            requireNonEmpty(scc.getApplicationName(), strings.E.a(59545));
            requireNonEmpty(scc.getApplicationVersion(), strings.E.a(59546));
        }

        requireNonEmpty(scc.getServerApplicationName(), strings.E.a(59547));
        requireNonEmpty(scc.getTtsDefaultLocale(), strings.E.a(59548));

        if (strings.E.a(59549).equals(scc.getSslPinningCertificateCommonName())) {
            throw new InvalidConfigurationException(strings.E.a(59552));
        }

        if (strings.E.a(59549).equals(scc.getSslPinningCertificateDataBase64())) {
            throw new InvalidConfigurationException(strings.E.a(59551));
        }

        if (scc.getDynamicVocabularyImportFormat() == null) {
            throw new InvalidConfigurationException(strings.E.a(59550));
        }
    }

    public long startListeningForDialogEngineUpdate(EndpointingValues endpointingValues,
            JSONObject clientContextJson) {

        // A null endpointing value throws before locking. Only CONNECTED passes, then the busy
        // (-14) and permission (-16) checks follow. busy is set only after all checks, so a
        // rejected call leaves it unchanged.
        if (endpointingValues == null) {
            throw new IllegalArgumentException(strings.E.a(59646));
        }

        synchronized (sharedInstance) {

            InterpretationResultPromise completionPromise = dependencies.createPlaybackPromise();

            BusyFlagPromise<Interpretation, InterpretationError> responsePromise = dependencies.createResponsePromise(completionPromise.getId());
            // The completion promise's result is piped into the busy-clearing promise. So busy
            // drops when the whole recognition-plus-dialog exchange settles, not when recognition
            // alone ends.
            completionPromise.pipe(responsePromise);

            final DeferredObject<Interpretation, InterpretationError, Object> wrapper =
                    getObserver().routeInterpretation(responsePromise);

            switch (getConnectionState()) {
            case CONNECTING_ATTEMPT:
                wrapper.reject(new InterpretationError(wrapper.getId(), InterpretationError.Reason.ILLEGAL_STATE_CONNECTING_ATTEMPT,
                        null, strings.E.a(59645)));
                return -2L;
            case DISCONNECTING_ATTEMPT:
                wrapper.reject(new InterpretationError(wrapper.getId(), InterpretationError.Reason.ILLEGAL_STATE_DISCONNECTING_ATTEMPT,
                        null, strings.E.a(59644)));
                return -3L;
            case DISCONNECTED:
                wrapper.reject(new InterpretationError(wrapper.getId(), InterpretationError.Reason.ILLEGAL_STATE_DISCONNECTED, null,
                        strings.E.a(59643)));
                return -4L;
            default:
                break;
            }

            if (busy) {
                wrapper.reject(new InterpretationError(wrapper.getId(), InterpretationError.Reason.CONTROLLER_IS_BUSY, null,
                        strings.E.a(59641)));
                return -14L;
            }

            if (!hasRecordPermission()) {
                wrapper.reject(new InterpretationError(wrapper.getId(), InterpretationError.Reason.RECORD_AUDIO_PERMISSION_DENIED,
                        null, strings.E.a(59642)));
                return -16L;

            }
            busy = true;

            // Stop listening for the wake-up word while recording is active.
            stopListeningForWakeupWord();

            DeferredObject<Interpretation, InterpretationError, Object> promise = dependencies.createInterpretationPromise(completionPromise.getId());
            // Worked path: recognition succeeds with "lights on". TranscriptionHandler posts it as
            // progress, and the result promise stores it without resolving. The text is then
            // dispatched, and the dialog response arrives through ResponseForwarder. The result
            // promise then resolves one combined Interpretation, and that resolution clears busy.
            promise.addDoneCallback(new TranscriptionHandler(completionPromise, this, clientContextJson));
            promise.addFailCallback(new ErrorForwarder(completionPromise));
            promise.addProgressCallback(new PromiseForwarder(completionPromise));

            // Initiate the streaming audio recording processor.
            this.utteranceSession = dependencies.createUtteranceSession(promise, endpointingValues);

            // The session starts after busy is set and wake-up listening is stopped, so no other
            // request or wake-up detection can run alongside it.
            this.utteranceSession.start();

            return completionPromise.getId();
        }
    }

    public long startRecordingAudio(EndpointingValues endpointingValues) {

        if (endpointingValues == null) {
            throw new IllegalArgumentException(strings.E.a(59652));
        }

        synchronized (sharedInstance) {
            // The raw promise is a BusyFlagPromise, so any settlement of the recording clears
            // busy. Checks run in the same order as for listening.
            DeferredObject<AudioCollectionPayload, RecordingError, Object> rawPromise = dependencies.createRecordingPromise();

            DeferredObject<AudioCollectionPayload, RecordingError, Object> wrapper =
                    getObserver().routeRecording(rawPromise);

            switch (getConnectionState()) {
            case CONNECTING_ATTEMPT:
                wrapper.reject(new RecordingError(wrapper.getId(), RecordingError.Reason.ILLEGAL_STATE_CONNECTING_ATTEMPT, null,
                        strings.E.a(59651)));
                return -2L;
            case DISCONNECTING_ATTEMPT:
                wrapper.reject(new RecordingError(wrapper.getId(), RecordingError.Reason.ILLEGAL_STATE_DISCONNECTING_ATTEMPT, null,
                        strings.E.a(59650)));
                return -3L;
            case DISCONNECTED:
                wrapper.reject(new RecordingError(wrapper.getId(), RecordingError.Reason.ILLEGAL_STATE_DISCONNECTED, null,
                        strings.E.a(59649)));
                return -4L;
            default:
                break;
            }

            if (busy) {
                wrapper.reject(new RecordingError(wrapper.getId(), RecordingError.Reason.CONTROLLER_IS_BUSY, null,
                        strings.E.a(59647)));
                return -14L;
            }

            if (!hasRecordPermission()) {
                wrapper.reject(new RecordingError(wrapper.getId(), RecordingError.Reason.RECORD_AUDIO_PERMISSION_DENIED,
                        null, strings.E.a(59648)));
                return -16L;
            }

            busy = true;

            // Stop listening for the wake-up word while recording is active.
            stopListeningForWakeupWord();

            NinaSettings settings = getNinaSettings();

            int audioRecorderTimeoutMilliseconds = settings.getRecordAudioRecorderTimeoutMS();
            int startOfSpeechTimeoutMilliseconds = settings.getRecordAudioStartOfSpeechTimeoutMS();
            boolean recordAudioEndpointing = settings.isRecordAudioEndpointingEnabled();
            // Initiate the streaming audio recording processor.
            this.recordingSession = dependencies.createRecordingSession(rawPromise, audioRecorderTimeoutMilliseconds,
                    startOfSpeechTimeoutMilliseconds, recordAudioEndpointing, endpointingValues);

            // Recording runs on the current dialog connection. When start returns false, -15 is
            // returned instead of the id, and busy stays set unless the recording promise is
            // settled.
            boolean recordStarted = recordingSession.start(dialogConnection);
            if (recordStarted) {
                return rawPromise.getId();
            } else {
                return -15L;
            }
        }
    }

    /**
     * Disables the wake-up word or reconfigures the wake-up word by disabling it, releasing its resources and
     * enabling it again.
     *
     * @param wakeupAdapter
     *        Adapter that configures the plug-in appropriately.
     * @param ruleNames
     *        The rule names to declare active.
     * @return <code>true</code> if the rules are enabled or the feature was disabled, otherwise <code>false</code>.
     */
    public boolean configureWakeupWord(WakeupWordConfig wakeupAdapter, String... ruleNames) {
        // To enable wake-up at the start, requires the keywords.
        boolean hasKeywords = ruleNames != null && ruleNames.length > 0;

        // Rule names are checked before the lock: a null name or one equal to a fixed table string
        // throws. Under the lock, any wake-up listen is stopped. An existing detector is released
        // when its config changed or no keywords were given; otherwise only its keywords are
        // replaced. A new detector is built only with both an adapter and keywords. For example,
        // null rule names release the detector and return true.
        if (hasKeywords) {
            for (String ruleName : ruleNames) {
                if (ruleName == null) {
                    throw new IllegalArgumentException(strings.E.a(59574));
                }

                if (strings.E.a(59572).equals(ruleName)) {
                    throw new IllegalArgumentException(strings.E.a(59573));
                }
            }
        }

        synchronized (sharedInstance) {
            stopListeningForWakeupWord();

            if (null != wakeupDetector) {
                if (wakeupDetector.configChanged(wakeupAdapter) || !hasKeywords) {
                    wakeupDetector.release();
                    wakeupDetector = null;
                } else {// update rule expressions.
                    wakeupDetector.setKeywords(ruleNames);
                    return true;
                }
            }

            if (wakeupAdapter != null && hasKeywords) {
                WakeupController.RecognizerFactory dedfactory = new WakeupController.RecognizerFactory(appContext);
                wakeupDetector = new WakeupController(getObserver(), dedfactory, wakeupAdapter);
                wakeupDetector.setKeywords(ruleNames);
                wakeupDetector.initialize();
                return wakeupDetector.isReady();
            } else {
                return true;// disabled wake-up word feature.
            }
        }
    }

    /**
     * Stops the current audio recording and recognition session, if any.
     * The stop completes asynchronously.
     *
     * @see #startRecordingAudio(EndpointingValues)
     */
    public void stopListening() {
        // Both sessions are handled if both exist. The recording is told to stop, while the
        // recognition session is awaited through awaitStop.
        synchronized (sharedInstance) {
            AudioCollectionUpdate activeRecording = recordingSession;
            if (null != activeRecording) {
                activeRecording.stop();
            }

            RecognitionSession activeInterpretation = utteranceSession;
            if (null != activeInterpretation) {
                activeInterpretation.awaitStop();
            }
        }
    }

    /**
     * Stops listening for the wake-up word.
     *
     * @see NinaMobileController#startListeningForWakeupWord()
     */
    public void stopListeningForWakeupWord() {
        // A pending listen thread is asked to stop, which also interrupts its wait for prompts;
        // otherwise the detector itself stops listening. With no detector, nothing is done, even
        // if a thread is pending.
        synchronized (sharedInstance) {
            WakeupController activeDetector = wakeupDetector;
            if (null != activeDetector) {
                WakeupWordThread pendingListen = wakeupThread;
                if (null != pendingListen) {
                    pendingListen.requestStop();
                } else {
                    activeDetector.stopWakeup();
                }
            }
        }
    }

    /**
     * Stops any prompt that is currently playing and removes any queued prompts.
     */
    public void stopPrompts() {
        synchronized (sharedInstance) {
            PromptPlayer playback = promptPlayer;
            if (null != playback) {
                // Does nothing when no prompt has been played yet, because the player is created
                // lazily.
                playback.stop();
            }
        }
    }

    /**
     * Waits for queued prompts to finish, then runs the given task unless a stop was requested.
     */
    class WakeupWordThread extends Thread {

        /**
         * Written by requestStop and read by the task, both under the controller lock.
         */
        boolean stopRequested = false;

        final Runnable task;

        WakeupWordThread(Runnable task) {
            this.task = task;
        }

        void requestStop() {
            stopRequested = true;
            // The interrupt wakes awaitPromptsIdle, which throws InterruptedException, so the task
            // is skipped.
            interrupt();
        }

        boolean isStopRequested() {
            return stopRequested;
        }

        @Override
        public void run() {
            try {
                NinaMobileController.this.awaitPromptsIdle();
                task.run();
            } catch (InterruptedException ex) {
                // Interrupted by requestStop().
            }
        }
    }

    /**
     * Forwards the result of a promise to another promise as progress.
     */
    static class PromiseForwarder implements ResultListener<Object> {

        final DeferredObject<Interpretation, InterpretationError, Object> promise;

        PromiseForwarder(DeferredObject<Interpretation, InterpretationError, Object> promise) {
            this.promise = promise;
        }

        @Override
        public void onResult(Object result) {
            // Used as the progress callback of the recognition promise. Intermediate recognition
            // events pass straight to the completion promise.
            promise.notifyProgress(result);
        }

    }

    /**
     * Forwards the error result of a promise to another promise as progress.
     */
    static class ErrorForwarder implements ResultListener<InterpretationError> {

        final DeferredObject<Interpretation, InterpretationError, Object> promise;

        ErrorForwarder(DeferredObject<Interpretation, InterpretationError, Object> promise) {
            this.promise = promise;
        }

        @Override
        public void onResult(InterpretationError result) {
            // Errors are passed on as progress, not as a rejection.
            // InterpretationResultPromise.notifyProgress turns an InterpretationError into a
            // reject.
            promise.notifyProgress(result);
        }

    }

    /**
     * Forwards a recognition result and, when it has a transcription, sends that transcription to the dialog engine.
     */
    static class TranscriptionHandler implements ResultListener<Interpretation> {

        final DeferredObject<Interpretation, InterpretationError, Object> promise;

        final NinaMobileController controller;

        final JSONObject extraJson;

        TranscriptionHandler(DeferredObject<Interpretation, InterpretationError, Object> promise,
                NinaMobileController controller, JSONObject jsonObject) {
            this.promise = promise;
            this.controller = controller;
            this.extraJson = jsonObject;
        }

        @Override
        public void onResult(Interpretation result) {

            // Progress is posted first, so the result promise stores this recognition result
            // before any dialog response for the dispatched text can be combined with it. A failed
            // or empty recognition resolves the result promise right there, and nothing is
            // dispatched.
            promise.notifyProgress(result);

            boolean succeeded = Interpretation.ResultStatus.SUCCESS == result.resultStatus;
            String transcription = result.getTranscription();
            if (succeeded && transcription != null) {
                if (SystemInfo2.isDebugEnabled()) {
                    NinaLog.logDebug(strings.E.a(53115), strings.E.a(53116));
                }
                InputSource inputSource = InputSource.SPEECH;
                // The transcription is sent as SPEECH input with the caller's client context,
                // under the same promise and id.
                controller.dispatchInterpretation(promise, transcription, null, inputSource, extraJson);
            }
        }
    }

    /**
     * Forwards dialog engine responses to the given promise as progress.
     */
    static class ResponseForwarder implements ResultListener<DialogEngineResponse> {

        final DeferredObject<Interpretation, InterpretationError, Object> promise;

        ResponseForwarder(DeferredObject<Interpretation, InterpretationError, Object> promise) {
            this.promise = promise;
        }

        @Override
        public void onResult(DialogEngineResponse result) {
            promise.notifyProgress(result);
        }

    }

    static class ConnectPromise extends DeferredObject<Connect, ConnectError, Object> {

        /**
         * Locks the promise first and then the controller, the same order reject uses. The promise
         * resolves only while pending and only if the controller is still CONNECTING_ATTEMPT. If a
         * disconnect began in the meantime, it rejects instead, and the disconnect's callbacks
         * finish the job. A late call on a settled promise only logs.
         */
        public synchronized void resolveConnect(Connect connect) {
            synchronized (sharedInstance) {
                NinaLog.logDebug(strings.E.a(52983), strings.E.a(52984) + connect.requestId);

                if (Promise.State.PENDING == getState()) {
                    if (ConnectionState.CONNECTING_ATTEMPT != sharedInstance.getConnectionState()) {
                        NinaLog.logDebug(strings.E.a(52987), strings.E.a(52988));

                        reject(new ConnectError(getId(), ConnectError.Reason.OTHER, null, strings.E.a(52989)));
                        return;
                    }

                    sharedInstance.setConnectionState(ConnectionState.CONNECTED);

                    super.resolve(connect);
                } else {
                    NinaLog.logDebug(strings.E.a(52985), strings.E.a(52986));
                }
            }
        }

        @Override
        public void resolve(Object result) {

            // Anything other than a Connect passed here throws ClassCastException, because every
            // resolve goes through resolveConnect.
            Connect connectResult = (Connect) result;

            resolveConnect(connectResult);
        }

        @Override
        public synchronized void reject(Object reason) {
            ConnectError error = (ConnectError) reason;

            synchronized (sharedInstance) {
                NinaLog.logDebug(strings.E.a(52990), strings.E.a(52991) + error.requestId);

                // Only a pending promise is rejected. The session is reset only while still
                // connecting. A rejection during DISCONNECTING_ATTEMPT leaves the reset to
                // completeDisconnect, so it does not happen twice.
                if (Promise.State.PENDING == getState()) {
                    if (ConnectionState.CONNECTING_ATTEMPT == sharedInstance.getConnectionState()) {
                        // A failed connection attempt returns the controller to the Disconnected state.
                        sharedInstance.resetSession();
                    }

                    super.reject(error);
                } else {
                    NinaLog.logDebug(strings.E.a(52992), strings.E.a(52993));
                }
            }
        }
    }

    /**
     * Resets the controller session when a dynamic vocabulary request fails because the session expired.
     */
    static class DynamicVocabularyPromise extends
            SessionExpiringPromise<DynamicVocabularySet, DynamicVocabularyError> {

        @Override
        protected boolean shouldReset(Object reason) {

            return isSessionExpired((DynamicVocabularyError) reason);
        }

        protected boolean isSessionExpired(DynamicVocabularyError error) {

            // Only the SESSION_EXPIRED reason resets the session; other vocabulary errors just
            // reject.
            return DynamicVocabularyError.Reason.SESSION_EXPIRED == error.reason;
        }

    }

    /**
     * Resets the controller session when an interpretation request fails because the session expired.
     */
    static class InterpretationSessionPromise extends
            SessionExpiringPromise<Interpretation, InterpretationError> {

        @Override
        protected boolean shouldReset(Object reason) {

            return isSessionExpired((InterpretationError) reason);
        }

        protected boolean isSessionExpired(InterpretationError error) {

            // Only SESSION_EXPIRED resets the session; other interpretation errors reject without
            // touching the controller.
            return InterpretationError.Reason.SESSION_EXPIRED == error.reason;
        }

    }

    static class InterpretationResultPromise extends InterpretationSessionPromise {

        /**
         * Holds the last recognition result, so a later dialog response can be combined with its
         * transcription and meaning.
         */
        private Interpretation interpretationMatch;

        @Override
        public synchronized void notifyProgress(Object result) {

            if (result instanceof Interpretation) {
                interpretationMatch = (Interpretation) result;
                // A failed recognition, or one with no transcription, resolves at once, because no
                // dialog request follows it.
                boolean recognitionError = Interpretation.ResultStatus.SUCCESS != interpretationMatch.resultStatus ||
                        null == interpretationMatch.getTranscription();
                if (recognitionError) {
                    super.resolve(interpretationMatch);
                }
            } else if (result instanceof DialogEngineResponse) {
                // Combine the interpretation with the dialog response.
                DialogEngineResponse response = (DialogEngineResponse) result;
                InputSource inputType = null;
                RecognitionResult transcription = null;
                FindMeaningResult interpretation = null;
                // For text requests there is no stored recognition, so the input source comes from
                // the response, defaulting to UNSPECIFIED, and the transcription and meaning stay
                // null.
                if (interpretationMatch != null) {
                    inputType = interpretationMatch.inputSource;
                    transcription = interpretationMatch.recognitionResult;
                    interpretation = interpretationMatch.findMeaningResult;
                } else {
                    inputType = response.inputSource;
                    if (null == inputType) {
                        inputType = InputSource.UNSPECIFIED;
                    }
                }

                // The open-dictation flag is updated before resolving, so listeners see the new
                // flag when they are notified.
                sharedInstance.applyDialogResponse(response);

                super.resolve(new Interpretation(getId(), inputType, Interpretation.ResultStatus.SUCCESS,
                        transcription, interpretation, response));
            } else if (result instanceof InterpretationError) {
                InterpretationError errorResult = (InterpretationError) result;
                // This goes through SessionExpiringPromise.reject, so a pending SESSION_EXPIRED
                // error also resets the controller.
                super.reject(errorResult);
            } else {
                super.notifyProgress(result);
            }
        }
    }

    private abstract static class SessionExpiringPromise<D, F> extends DeferredObject<D, F, Object> {

        @Override
        public synchronized void reject(Object error) {
            // Resets only while pending and only when the subclass says the error means an expired
            // session. The error is passed to the base reject in every case.
            if (getState() == Promise.State.PENDING && shouldReset(error)) {
                sharedInstance.resetSession();
            }

            super.reject(error);
        }

        protected abstract boolean shouldReset(Object error);
    }

    /**
     * Clears the controller's busy flag when a pending promise resolves or is rejected.
     *
     * @param <D>
     *        the type of object that is returned in the case of a successful call
     * @param <F>
     *        the type of object that is returned in the case of an unsuccessful call
     */
    static class BusyFlagPromise<D, F> extends DeferredObject<D, F, Object> {

        public BusyFlagPromise(long id) {
            super(id);
        }

        @Override
        public synchronized void reject(Object error) {
            // Clears busy only on the first settlement of a pending promise. It writes
            // sharedInstance.busy directly, holding only this promise's lock and not the
            // controller's.
            if (getState() == Promise.State.PENDING) {
                setBusy(false);
            }
            super.reject(error);
        }

        public BusyFlagPromise() {
            super();
        }

        private void setBusy(boolean b) {
            sharedInstance.busy = b;
        }

        @Override
        public synchronized void resolve(Object result) {
            // Same rule as reject: busy is cleared only when a pending promise resolves. Later
            // resolve calls leave the flag alone.
            if (getState() == Promise.State.PENDING) {
                setBusy(false);
            }
            super.resolve(result);
        }
    }

}
