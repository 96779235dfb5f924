/*
 * Keeps one list of application listeners per event family and fans each event out to them on one
 * shared background thread. Package code calls initDispatchers once, then wraps each request's
 * DeferredObject with a route or create method. That method builds a target deferred with the same
 * id, attaches done, fail and progress handlers from the matching dispatchers, and pipes the
 * original into it. Handlers turn each outcome or progress value into a typed event and call a
 * dispatcher, which logs it and, under the list's lock, queues one task per registered listener.
 * The notify methods hand events to dispatchers directly, and session-expired interpretation or
 * vocabulary errors also raise a connection-lost event.
 */
package com.ixnotec.nina.mobile;

import com.ixnotec.nina.mobile.listeners.AudioCollected;
import com.ixnotec.nina.mobile.listeners.AudioCollectionCancelled;
import com.ixnotec.nina.mobile.listeners.AudioCollectionListener;
import com.ixnotec.nina.mobile.listeners.Connect;
import com.ixnotec.nina.mobile.listeners.ConnectError;
import com.ixnotec.nina.mobile.listeners.ConnectionListener;
import com.ixnotec.nina.mobile.listeners.ConnectionLost;
import com.ixnotec.nina.mobile.listeners.DialogEngineTimeout;
import com.ixnotec.nina.mobile.listeners.DialogEngineTimeoutListener;
import com.ixnotec.nina.mobile.listeners.Disconnect;
import com.ixnotec.nina.mobile.listeners.DisconnectError;
import com.ixnotec.nina.mobile.listeners.DynamicVocabularyError;
import com.ixnotec.nina.mobile.listeners.DynamicVocabularyListener;
import com.ixnotec.nina.mobile.listeners.DynamicVocabularySet;
import com.ixnotec.nina.mobile.listeners.EndOfSpeech;
import com.ixnotec.nina.mobile.listeners.EndpointingListener;
import com.ixnotec.nina.mobile.listeners.EnergyLevel;
import com.ixnotec.nina.mobile.listeners.EnergyLevelListener;
import com.ixnotec.nina.mobile.listeners.Interpretation;
import com.ixnotec.nina.mobile.listeners.InterpretationError;
import com.ixnotec.nina.mobile.listeners.InterpretationListener;
import com.ixnotec.nina.mobile.listeners.PlaybackError;
import com.ixnotec.nina.mobile.listeners.PlaybackListener;
import com.ixnotec.nina.mobile.listeners.PlaybackQueueEmptied;
import com.ixnotec.nina.mobile.listeners.PlaybackStarted;
import com.ixnotec.nina.mobile.listeners.PlaybackStopped;
import com.ixnotec.nina.mobile.listeners.RecognitionUpdateListener;
import com.ixnotec.nina.mobile.listeners.RecordingError;
import com.ixnotec.nina.mobile.listeners.RecordingListener;
import com.ixnotec.nina.mobile.listeners.RecordingStarted;
import com.ixnotec.nina.mobile.listeners.RecordingStopped;
import com.ixnotec.nina.mobile.listeners.StartOfSpeech;
import com.ixnotec.nina.mobile.listeners.WakeupWord;
import com.ixnotec.nina.mobile.listeners.WakeupWordError;
import com.ixnotec.nina.mobile.listeners.WakeupWordListener;
import com.ixnotec.nina.mobile.listeners.WakeupWordStartedListening;
import com.ixnotec.nina.mobile.listeners.WakeupWordStoppedListening;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import strings.NativeReporter;

/**
 * Register listeners for various event callbacks.  Multiple listeners can
 * be registered for each event.
 */
public final class Observer {
    /**
     * Built once when the class loads, from an encoded message id. Every dispatcher log call below
     * uses it as its tag.
     */
    private static final String logTag = SystemInfo2
            .withDebugPrefix(NativeReporter.decode(69803));
    // Single thread to process callbacks.
    private static ExecutorService callbackExecutor = Executors.newSingleThreadExecutor();
    /**
     * Each listener list is also its own lock: the register and unregister methods and the
     * matching dispatcher loop all synchronize on it. A listener added or removed while an event
     * is being fanned out therefore waits until every task for that event is queued. The static
     * single-thread executor declared above is shared by every Observer instance, so callbacks
     * from all of them run one at a time, in the order they were queued. Connection listeners also
     * receive the losses raised for session-expired interpretation and vocabulary errors.
     */
    private List<ConnectionListener> connectionListeners = new ArrayList<ConnectionListener>();
    private List<DynamicVocabularyListener> dynamicVocabularyListeners = new ArrayList<DynamicVocabularyListener>();
    private List<EndpointingListener> endpointingListeners = new ArrayList<EndpointingListener>();
    private List<EnergyLevelListener> energyLevelListeners = new ArrayList<EnergyLevelListener>();
    /**
     * Receives both successful interpretations and interpretation errors, because the same handler
     * pair is attached by both interpretation route methods.
     */
    private List<InterpretationListener> interpretationListeners = new ArrayList<InterpretationListener>();
    private List<PlaybackListener> playbackListeners = new ArrayList<PlaybackListener>();
    /**
     * Fed from two paths: progress events on interpretation targets, and fail plus progress events
     * on recording targets.
     */
    private List<RecordingListener> recordingListeners = new ArrayList<RecordingListener>();
    private List<DialogEngineTimeoutListener> dialogEngineTimeoutListeners = new ArrayList<DialogEngineTimeoutListener>();
    /**
     * Besides dispatch, this list is read by hasRecognitionUpdateListeners to tell callers whether
     * anyone wants recognition updates.
     */
    private List<RecognitionUpdateListener> recognitionUpdateListeners = new ArrayList<RecognitionUpdateListener>();
    private List<AudioCollectionListener> audioCollectionListeners = new ArrayList<AudioCollectionListener>();
    private List<WakeupWordListener> wakeupWordListeners = new ArrayList<WakeupWordListener>();

    // Event Dispatchers (handlers and the listeners they dispatch)
    private ConnectionDispatcher connectionDispatcher = null;
    /**
     * All dispatcher fields start null and are set only by initDispatchers. Every route, create
     * and notify method dereferences one of them, so calling any of those first throws
     * NullPointerException. The interpretation and vocabulary dispatchers also reach
     * connectionDispatcher through this outer field when a session expires.
     */
    private DynamicVocabularyDispatcher dynamicVocabularyDispatcher = null;
    private EndpointingDispatcher endpointingDispatcher = null;
    private EnergyLevelDispatcher energyLevelDispatcher = null;
    private InterpretationDispatcher interpretationDispatcher = null;
    private PlaybackDispatcher playbackDispatcher = null;
    private RecordingDispatcher recordingDispatcher = null;
    private DialogEngineTimeoutDispatcher dialogEngineTimeoutDispatcher = null;
    private RecognitionUpdateDispatcher recognitionUpdateDispatcher = null;
    private AudioCollectionDispatcher audioCollectionDispatcher = null;
    private WakeupWordDispatcher wakeupWordDispatcher = null;

    /**
     * Creates fresh dispatchers. A second call replaces the fields, but handlers already attached
     * to earlier deferreds keep the old dispatcher objects. Those are inner instances reading the
     * same outer lists, so their events still reach the current listeners.
     */
    void initDispatchers() {
        connectionDispatcher = new ConnectionDispatcher();
        dynamicVocabularyDispatcher = new DynamicVocabularyDispatcher();
        endpointingDispatcher = new EndpointingDispatcher();
        energyLevelDispatcher = new EnergyLevelDispatcher();
        interpretationDispatcher = new InterpretationDispatcher();
        playbackDispatcher = new PlaybackDispatcher();
        recordingDispatcher = new RecordingDispatcher();
        dialogEngineTimeoutDispatcher = new DialogEngineTimeoutDispatcher();
        recognitionUpdateDispatcher = new RecognitionUpdateDispatcher();
        audioCollectionDispatcher = new AudioCollectionDispatcher();
        wakeupWordDispatcher = new WakeupWordDispatcher();
    }

    /**
     * True once at least one listener is registered. It reads the list without taking its lock, so
     * the answer reflects only the moment of the call; a listener registered right afterwards is
     * not seen.
     */
    boolean hasRecognitionUpdateListeners() {
        return (!recognitionUpdateListeners.isEmpty());
    }

    /**
     * Returns a new deferred built without an id and without a source to pipe from; the caller
     * resolves or rejects this object itself. Its done value becomes onDisconnect and its fail
     * value becomes onDisconnectError for connection listeners.
     */
    DeferredObject<Disconnect, DisconnectError, Object> createDisconnectChannel() {
        DeferredObject<Disconnect, DisconnectError, Object> deferred = new DeferredObject<Disconnect, DisconnectError, Object>();
        connectionDispatcher.attachDisconnectHandlers(deferred);
        return deferred;
    }

    /**
     * Done goes to onPlaybackStopped, plus onPlaybackQueueEmptied when the stop reports an empty
     * queue. Fail goes to onPlaybackError, with the same queue check. Progress values reach two
     * handlers: a PlaybackStarted is dispatched by the playback one, an EnergyLevel by the energy
     * one, and any other type is dropped by both.
     */
    DeferredObject<PlaybackStopped, PlaybackError, Object> createPlaybackStoppedChannel() {
        DeferredObject<PlaybackStopped, PlaybackError, Object> deferred = new DeferredObject<PlaybackStopped, PlaybackError, Object>();
        playbackDispatcher.attachPlaybackStoppedHandlers(deferred);
        energyLevelDispatcher.attachToPlaybackStopped(deferred);
        return deferred;
    }

    /**
     * Builds the richest channel. Done and fail go to interpretation listeners. Progress values
     * reach four handlers that each filter by type: recording events, start or end of speech,
     * energy levels and recognition results. For example, a StartOfSpeech progress value is passed
     * to all four, but only the endpointing handler acts on it; the other three ignore it.
     */
    DeferredObject<Interpretation, InterpretationError, Object> routeInterpretation(
            DeferredObject<Interpretation, InterpretationError, Object> deferred) {
        // The target takes the source's id so the deferred the caller now holds is identified the
        // same way. The events themselves carry their own requestId for the logs.
        DeferredObject<Interpretation, InterpretationError, Object> target = new DeferredObject<Interpretation, InterpretationError, Object>(
                deferred.getId());
        interpretationDispatcher.attachInterpretationChannel(target);
        recordingDispatcher.attachRecordingInterpretationHandler(target);
        endpointingDispatcher.attachToInterpretationEndpointing(target);
        energyLevelDispatcher.attachToInterpretation(target);
        recognitionUpdateDispatcher.attachRecognitionResultHandler(target);
        // Piping is the last step, after every handler is on target. The caller should keep the
        // returned target, which is the object the handlers hang on.
        deferred.pipe(target);
        return target;
    }

    /**
     * Attaches only the interpretation done and fail pair, the same pair routeInterpretation uses,
     * so results as well as errors reach interpretation listeners. No progress handlers are added.
     * Recording, endpointing, energy and recognition updates flowing through this deferred are
     * therefore not dispatched.
     */
    DeferredObject<Interpretation, InterpretationError, Object> routeInterpretationErrors(
            DeferredObject<Interpretation, InterpretationError, Object> deferred) {
        DeferredObject<Interpretation, InterpretationError, Object> target = new DeferredObject<Interpretation, InterpretationError, Object>(
                deferred.getId());
        interpretationDispatcher.attachInterpretationErrorChannel(target);
        deferred.pipe(target);
        return target;
    }

    /**
     * Done becomes onDynamicVocabularySet and fail becomes onDynamicVocabularyError. A
     * SESSION_EXPIRED failure additionally produces a connection-lost event.
     */
    DeferredObject<DynamicVocabularySet, DynamicVocabularyError, Object> routeDynamicVocabulary(
            DeferredObject<DynamicVocabularySet, DynamicVocabularyError, Object> deferred) {
        DeferredObject<DynamicVocabularySet, DynamicVocabularyError, Object> target = new DeferredObject<DynamicVocabularySet, DynamicVocabularyError, Object>(
                deferred.getId());
        dynamicVocabularyDispatcher.attachDynamicVocabularyHandlers(target);
        deferred.pipe(target);
        return target;
    }

    /**
     * Fail goes to recording listeners as onRecordingError. Progress goes to the recording,
     * endpointing and energy handlers, each filtering by type. Done goes to the audio collection
     * handler, which switches on the payload type. Unlike the interpretation channel, no
     * recognition-update handler is attached here.
     */
    DeferredObject<AudioCollectionUpdate.AudioCollectionPayload, RecordingError, Object> routeRecording(
            DeferredObject<AudioCollectionUpdate.AudioCollectionPayload, RecordingError, Object> deferred) {
        DeferredObject<AudioCollectionUpdate.AudioCollectionPayload, RecordingError, Object> target = new DeferredObject<AudioCollectionUpdate.AudioCollectionPayload, RecordingError, Object>(
                deferred.getId());

        // A RecordingError can arrive here either as a failure or as a progress value. Both paths
        // end in onRecordingError.
        recordingDispatcher.attachRecordingErrorHandlers(target);
        endpointingDispatcher.attachToRecordingEndpointing(target);
        energyLevelDispatcher.attachToRecording(target);
        audioCollectionDispatcher.attachAudioCollectionHandler(target);
        deferred.pipe(target);
        return target;
    }

    /**
     * No deferred is involved. The event goes straight to the connection dispatcher and is queued
     * for every connection listener.
     */
    void notifyConnectionLost(ConnectionLost connectionLost) {
        connectionDispatcher.onConnectionLost(connectionLost);
    }

    /**
     * Done becomes onConnect and fail becomes onConnectError for connection listeners. The target
     * carries the source's id and is linked last, as in the other route methods.
     */
    DeferredObject<Connect, ConnectError, Object> routeConnect(
            DeferredObject<Connect, ConnectError, Object> deferred) {
        DeferredObject<Connect, ConnectError, Object> target = new DeferredObject<Connect, ConnectError, Object>(
                deferred.getId());
        connectionDispatcher.attachConnectHandlers(target);
        deferred.pipe(target);
        return target;
    }

    /**
     * The dialog engine timeout family has no deferred channel; this is its only entry point in
     * the shown code.
     */
    void notifyDialogEngineTimeout(DialogEngineTimeout dialogEngineTimeout) {
        dialogEngineTimeoutDispatcher
                .onDialogEngineTimeoutApproaching(dialogEngineTimeout);
    }

    /**
     * Of the four wake-up word events, only the word itself has a notify method here.
     */
    void notifyWakeupWord(WakeupWord wakeupWord) {
        wakeupWordDispatcher.onWakeupWord(wakeupWord);
    }

    /**
     * Package-private, so only this package creates observers. The new instance has empty lists
     * and null dispatchers until initDispatchers is called.
     */
    Observer() {
    }

    /**
     * Register an audio collection listener for the Nina audio collection
     * events. If the listener is already registered, this call is ignored.
     *
     * @param listener - listener to be registered.
     */
    public void registerAudioCollectionListener(AudioCollectionListener listener) {
        // A null listener is ignored silently rather than rejected with an exception.
        if (listener == null) {
            return;
        }

        // The contains check and the add share one lock, so two threads registering the same
        // listener cannot both pass the check. contains compares with equals, so each listener
        // appears at most once and gets each event once.
        synchronized (audioCollectionListeners) {
            if (!audioCollectionListeners.contains(listener)) {
                audioCollectionListeners.add(listener);
            }
        }
    }

    /**
     * Register a connection listener for the Nina connection events. If the
     * listener is already registered, this call is ignored.
     *
     * @param listener - listener to be registered.
     */
    public void registerConnectionListener(ConnectionListener listener) {

        // As with every register method, null is dropped and an equal listener already in the list
        // is not added again.
        if (listener == null) {
            return;
        }

        // Holding this lock also keeps the add from interleaving with a connection dispatch that
        // is iterating the same list.
        synchronized (connectionListeners) {
            if (!connectionListeners.contains(listener)) {
                connectionListeners.add(listener);
            }
        }
    }

    /**
     * Register a dialog engine timeout listener for the Nina dialog engine
     * timeout events. If the listener is already registered, this call is
     * ignored.
     *
     * @param listener - listener to be registered.
     */
    public void registerDialogEngineTimeoutListener(
            DialogEngineTimeoutListener listener) {

        if (listener == null) {
            return;
        }

        // The dialog engine timeout listeners are only iterated by the timeout dispatcher, which
        // is reached through notifyDialogEngineTimeout.
        synchronized (dialogEngineTimeoutListeners) {
            if (!dialogEngineTimeoutListeners.contains(listener)) {
                dialogEngineTimeoutListeners.add(listener);
            }
        }
    }

    /**
     * Register a dynamic vocabulary listener for the Nina dynamic vocabulary
     * events. If the listener is already registered, this call is ignored.
     *
     * @param listener - listener to be registered.
     */
    public void registerDynamicVocabularyListener(
            DynamicVocabularyListener listener) {

        if (listener == null) {
            return;
        }

        // Listeners added here also miss nothing already queued: tasks are queued per listener at
        // dispatch time, so only later events reach a newly registered listener.
        synchronized (dynamicVocabularyListeners) {
            if (!dynamicVocabularyListeners.contains(listener)) {
                dynamicVocabularyListeners.add(listener);
            }
        }
    }

    /**
     * Register an endpointing listener for the speech endpointing events. If
     * the listener is already registered, this call is ignored.
     *
     * @param listener - listener to be registered.
     */
    public void registerEndpointingListener(EndpointingListener listener) {
        if (listener == null) {
            return;
        }
        // Same check-then-add under the list lock as the other register methods.
        synchronized (endpointingListeners) {
            if (!endpointingListeners.contains(listener)) {
                endpointingListeners.add(listener);
            }
        }
    }

    /**
     * Register energy level listeners for the audio energy level events.
     * If the listener is already registered, this call is ignored.
     *
     * @param listener - listener to be registered.
     */
    public void registerEnergyLevelListener(EnergyLevelListener listener) {
        if (listener == null) {
            return;
        }
        // Energy events can arrive from playback, interpretation and recording channels, and all
        // of them fan out to this one list.
        synchronized (energyLevelListeners) {
            if (!energyLevelListeners.contains(listener)) {
                energyLevelListeners.add(listener);
            }
        }
    }

    /**
     * Register an interpretation listener for the Nina interpretation events.
     * If the listener is already registered, this call is ignored.
     *
     * @param listener - listener to be registered.
     */
    public void registerInterpretationListener(InterpretationListener listener) {

        if (listener == null) {
            return;
        }

        // Interpretation listeners added here receive both results and errors from every
        // interpretation channel routed afterwards or already routed.
        synchronized (interpretationListeners) {
            if (!interpretationListeners.contains(listener)) {
                interpretationListeners.add(listener);
            }
        }
    }

    /**
     * Register a playback listener for the audio playback events. If the
     * listener is already registered, this call is ignored.
     *
     * @param listener - listener to be registered.
     */
    public void registerPlaybackListener(PlaybackListener listener) {
        if (listener == null) {
            return;
        }
        // Registration is per observer instance; each Observer keeps its own lists even though
        // callbacks share one executor.
        synchronized (playbackListeners) {
            if (!playbackListeners.contains(listener)) {
                playbackListeners.add(listener);
            }
        }
    }

    /**
     * Register recognition update listener for the recognition update
     * events. If the listener is already registered, this call is
     * ignored.
     *
     * @param listener - listener to be registered.
     */
    public void registerRecognitionUpdateListener(
            RecognitionUpdateListener listener) {
        if (listener == null) {
            return;
        }
        // After this add succeeds, hasRecognitionUpdateListeners returns true.
        synchronized (recognitionUpdateListeners) {
            if (!recognitionUpdateListeners.contains(listener)) {
                recognitionUpdateListeners.add(listener);
            }
        }
    }

    /**
     * Register a recording listener for the audio recording status. If the
     * listener is already registered, this call is ignored.
     *
     * @param listener - listener to be registered.
     */
    public void registerRecordingListener(RecordingListener listener) {
        if (listener == null) {
            return;
        }
        // Listeners here get started, stopped and error events from both interpretation and
        // recording channels.
        synchronized (recordingListeners) {
            if (!recordingListeners.contains(listener)) {
                recordingListeners.add(listener);
            }
        }
    }

    /**
     * Register a wake up word listener for the Wake Up Word Mode events. If
     * the listener is already registered, this call is ignored.
     *
     * @param listener - listener to be registered.
     */
    public void registerWakeupWordListener(WakeupWordListener listener) {
        if (listener == null) {
            return;
        }
        // Wake-up word listeners get all four wake-up events through one interface.
        synchronized (wakeupWordListeners) {
            if (!wakeupWordListeners.contains(listener)) {
                wakeupWordListeners.add(listener);
            }
        }
    }

    /**
     * Unregister an audio collection listener from the audio collection
     * events. If the listener is not registered, this call is ignored.
     *
     * @param listener - listener to be unregistered.
     */
    public void unregisterAudioCollectionListener(AudioCollectionListener listener) {
        // No null check is needed: ArrayList.remove(null) finds nothing because nulls are never
        // added. Since register never adds duplicates, one remove takes the listener out
        // completely. Tasks already queued for this listener before the removal still run
        // afterwards.
        synchronized (audioCollectionListeners) {
            audioCollectionListeners.remove(listener);
        }
    }

    /**
     * Unregister a connection listener from the Nina connection events. If
     * the listener is not registered, this call is ignored.
     *
     * @param listener - listener to be unregistered.
     */
    public void unregisterConnectionListener(ConnectionListener listener) {
        // Removing under the lock cannot happen while a connection dispatch is iterating; it waits
        // until that event's tasks are queued, so the removed listener may still get that event.
        synchronized (connectionListeners) {
            connectionListeners.remove(listener);
        }
    }

    /**
     * Unregister a dialog engine timeout listener from the Nina dialog engine
     * timeout events. If the listener is not registered, this call is ignored.
     *
     * @param listener - listener to be unregistered.
     */
    public void unregisterDialogEngineTimeoutListener(
            DialogEngineTimeoutListener listener) {
        // remove matches with equals, the same comparison register uses to reject duplicates.
        synchronized (dialogEngineTimeoutListeners) {
            dialogEngineTimeoutListeners.remove(listener);
        }
    }

    /**
     * Unregister a dynamic vocabulary listener from the Nina dynamic vocabulary
     * events. If the listener is not registered, this call is ignored.
     *
     * @param listener - listener to be unregistered.
     */
    public void unregisterDynamicVocabularyListener(
            DynamicVocabularyListener listener) {
        // A listener not in the list leaves it unchanged and raises no error.
        synchronized (dynamicVocabularyListeners) {
            dynamicVocabularyListeners.remove(listener);
        }
    }

    /**
     * Unregister an endpointing listener from the speech endpointing events.
     * If the listener is not registered, this call is ignored.
     *
     * @param listener - listener to be unregistered.
     */
    public void unregisterEndpointingListener(EndpointingListener listener) {
        // Waits for any endpointing dispatch in progress to finish queuing before the list
        // changes.
        synchronized (endpointingListeners) {
            endpointingListeners.remove(listener);
        }
    }

    /**
     * Unregister an energy level listener from the audio energy level events.
     * If the listener is not registered, this call is ignored.
     *
     * @param listener - listener to be unregistered.
     */
    public void unregisterEnergyLevelListener(EnergyLevelListener listener) {
        // Energy events can be frequent, so a removed listener may still receive several
        // already-queued level updates.
        synchronized (energyLevelListeners) {
            energyLevelListeners.remove(listener);
        }
    }

    /**
     * Unregister an interpretation listener from the Nina interpretation events.
     * If the listener is not registered, this call is ignored.
     *
     * @param listener - listener to be unregistered.
     */
    public void unregisterInterpretationListener(InterpretationListener listener) {

        // Stops both interpretation results and errors for this listener, since both use the same
        // list.
        synchronized (interpretationListeners) {
            interpretationListeners.remove(listener);
        }
    }

    /**
     * Unregister a playback listener from the audio playback events. If the
     * listener is not registered, this call is ignored.
     *
     * @param listener - listener to be unregistered.
     */
    public void unregisterPlaybackListener(PlaybackListener listener) {
        // Any PlaybackQueueEmptied already queued for this listener is still delivered.
        synchronized (playbackListeners) {
            playbackListeners.remove(listener);
        }
    }

    /**
     * Unregister a recognition update listener from the recognition update
     * events. If the listener is not registered, this
     * call is ignored.
     *
     * @param listener - listener to be unregistered.
     */
    public void unregisterRecognitionUpdateListener(
            RecognitionUpdateListener listener) {
        // Once the list is empty again, hasRecognitionUpdateListeners returns false.
        synchronized (recognitionUpdateListeners) {
            recognitionUpdateListeners.remove(listener);
        }
    }

    /**
     * Unregister a recording listener from the audio recording status. If
     * the listener is not registered, this call is ignored.
     *
     * @param listener - listener to be unregistered.
     */
    public void unregisterRecordingListener(RecordingListener listener) {
        // Affects recording events from both interpretation and recording channels.
        synchronized (recordingListeners) {
            recordingListeners.remove(listener);
        }
    }

    /**
     * Unregister a wake up word listener from the Wake Up Word Mode events.
     * If the listener is not registered, this call is ignored.
     *
     * @param listener - listener to be unregistered.
     */
    public void unregisterWakeupWordListener(WakeupWordListener listener) {
        // Stops all four wake-up word events for this listener.
        synchronized (wakeupWordListeners) {
            wakeupWordListeners.remove(listener);
        }
    }

    // ================================================================================
    //
    // Event Dispatchers. These make the event calls to all the appropriate
    // listeners on the callback executor.
    //
    // ================================================================================

    class AudioCollectionDispatcher implements AudioCollectionListener {

        /**
         * Attaches a handler to process audio collection results.
         *
         * @param deferred
         */
        public void attachAudioCollectionHandler(DeferredObject<AudioCollectionUpdate.AudioCollectionPayload, RecordingError, Object> deferred) {
            // Only a done callback is attached. Recording failures on the same target are handled
            // by the recording dispatcher, which routeRecording attaches beside this one.
            deferred.addDoneCallback(new AudioCollectionResultHandler(this));
        }

        @Override
        public void onAudioCollected(final AudioCollected event) {
            // event.data is read for its length in the log line, so a null data array throws here,
            // before any listener is queued.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67482) + event.requestId + NativeReporter.decode(67483) + event.data.length);
            // The lock is held only while tasks are queued; listeners run later on
            // callbackExecutor, outside the lock, so a slow listener does not block registration.
            // The final copy lets the anonymous Runnable capture the loop variable. Every listener
            // gets the same event object. With no listeners nothing is queued, and a listener that
            // throws does not stop later tasks, because a single-thread executor replaces a worker
            // that dies.
            synchronized (audioCollectionListeners) {
                for (AudioCollectionListener listener : audioCollectionListeners) {
                    final AudioCollectionListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onAudioCollected(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onAudioCollectionCancelled(final AudioCollectionCancelled event) {
            // Same fan-out pattern as onAudioCollected; the cancelled event carries only the
            // request id.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67484) + event.requestId);
            synchronized (audioCollectionListeners) {
                for (AudioCollectionListener listener : audioCollectionListeners) {
                    final AudioCollectionListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onAudioCollectionCancelled(event);
                        }
                    });
                }
            }
        }
    }

    /**
     * Static, so it holds its dispatcher explicitly instead of an enclosing Observer. It is
     * registered as a done callback and converts the final payload into one of two events.
     */
    static class AudioCollectionResultHandler implements ResultListener<AudioCollectionUpdate.AudioCollectionPayload> {

        private final AudioCollectionDispatcher audioCollectionDispatcher;

        public AudioCollectionResultHandler(AudioCollectionDispatcher audioCollectionDispatcher) {
            this.audioCollectionDispatcher = audioCollectionDispatcher;
        }

        @Override
        public void onResult(AudioCollectionUpdate.AudioCollectionPayload payload) {
            // COMPLETE with request id r and data bytes d becomes AudioCollected(r, d) and is
            // dispatched as collected. CANCELLED becomes AudioCollectionCancelled(r) and drops the
            // data. Any other type throws an Error whose message names the type, in whatever
            // thread runs the done callback, and no listener is notified.
            switch (payload.type) {
                case COMPLETE:
                    AudioCollected audioCollected = new AudioCollected(payload.requestId, payload.data);
                    audioCollectionDispatcher.onAudioCollected(audioCollected);
                    break;
                case CANCELLED:
                    AudioCollectionCancelled audioCollectionCancelled = new AudioCollectionCancelled(payload.requestId);
                    audioCollectionDispatcher.onAudioCollectionCancelled(audioCollectionCancelled);
                    break;
                default:
                    throw new Error(NativeReporter.decode(68944) + payload.type);
            }

        }
    }

    /**
     * Target for connect and disconnect channels, for notifyConnectionLost, and for the losses
     * built on session-expired interpretation and vocabulary errors.
     */
    class ConnectionDispatcher implements ConnectionListener {

        /**
         * Done becomes onConnect and fail becomes onConnectError; nothing is attached for
         * progress.
         */
        public void attachConnectHandlers(DeferredObject<Connect, ConnectError, Object> deferred) {
            deferred.addDoneCallback(new ConnectHandler(this));
            deferred.addFailCallback(new ConnectErrorHandler(this));
        }

        /**
         * Same shape as the connect pair, for disconnect outcomes.
         */
        public void attachDisconnectHandlers(DeferredObject<Disconnect, DisconnectError, Object> deferred) {
            deferred.addDoneCallback(new DisconnectHandler(this));
            deferred.addFailCallback(new DisconnectErrorHandler(this));
        }

        @Override
        public void onConnect(final Connect event) {
            // Logged before any listener is queued, so the log line appears even when no listener
            // is registered.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67429) + event.requestId);
            synchronized (connectionListeners) {
                for (ConnectionListener listener : connectionListeners) {
                    final ConnectionListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onConnect(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onConnectError(final ConnectError event) {
            // The logged reason is only recorded here; listeners receive the whole event
            // unchanged.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67430) + event.requestId + NativeReporter.decode(67431) + event.reason);
            synchronized (connectionListeners) {
                for (ConnectionListener listener : connectionListeners) {
                    final ConnectionListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onConnectError(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onConnectionLost(final ConnectionLost event) {
            // Reached from three places: notifyConnectionLost and the SESSION_EXPIRED branches of
            // the vocabulary and interpretation dispatchers.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67432) + event.requestId + NativeReporter.decode(67433) + event.reason);
            synchronized (connectionListeners) {
                for (ConnectionListener listener : connectionListeners) {
                    final ConnectionListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onConnectionLost(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onDisconnect(final Disconnect event) {
            // Fans out on the shared executor like every other dispatch method.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67434) + event.requestId);
            synchronized (connectionListeners) {
                for (ConnectionListener listener : connectionListeners) {
                    final ConnectionListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onDisconnect(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onDisconnectError(final DisconnectError event) {
            // Logs request id and reason, then queues one task per connection listener.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67435) + event.requestId + NativeReporter.decode(67436) + event.reason);
            synchronized (connectionListeners) {
                for (ConnectionListener listener : connectionListeners) {
                    final ConnectionListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onDisconnectError(event);
                        }
                    });
                }
            }
        }

    }

    /**
     * Adapts a deferred's done value to a call on the connection dispatcher.
     */
    static class ConnectHandler implements ResultListener<Connect> {
        private final ConnectionDispatcher connectionDispatcher;

        public ConnectHandler(ConnectionDispatcher connectionDispatcher) {
            this.connectionDispatcher = connectionDispatcher;
        }

        @Override
        public void onResult(Connect connect) {
            connectionDispatcher.onConnect(connect);
        }
    }

    /**
     * Used as the connect channel's fail callback.
     */
    static class ConnectErrorHandler implements ResultListener<ConnectError> {
        private final ConnectionDispatcher connectionDispatcher;

        public ConnectErrorHandler(ConnectionDispatcher connectionDispatcher) {
            this.connectionDispatcher = connectionDispatcher;
        }

        @Override
        public void onResult(ConnectError error) {
            connectionDispatcher.onConnectError(error);
        }
    }

    /**
     * Used as the disconnect channel's done callback.
     */
    static class DisconnectHandler implements ResultListener<Disconnect> {
        private final ConnectionDispatcher connectionDispatcher;

        public DisconnectHandler(ConnectionDispatcher connectionDispatcher) {
            this.connectionDispatcher = connectionDispatcher;
        }

        @Override
        public void onResult(Disconnect disconnect) {
            connectionDispatcher.onDisconnect(disconnect);
        }
    }

    /**
     * Used as the disconnect channel's fail callback.
     */
    static class DisconnectErrorHandler implements ResultListener<DisconnectError> {
        private final ConnectionDispatcher connectionDispatcher;

        public DisconnectErrorHandler(ConnectionDispatcher connectionDispatcher) {
            this.connectionDispatcher = connectionDispatcher;
        }

        @Override
        public void onResult(DisconnectError error) {
            connectionDispatcher.onDisconnectError(error);
        }
    }

    /**
     * Has no attach method: timeout events come only through notifyDialogEngineTimeout.
     */
    class DialogEngineTimeoutDispatcher implements
            DialogEngineTimeoutListener {
        @Override
        public void onDialogEngineTimeoutApproaching(
                final DialogEngineTimeout event) {
            // The log includes the seconds remaining carried by the event.
            NinaLog.logVerbose(
                    logTag,
                    NativeReporter.decode(67425) + event.requestId + NativeReporter.decode(67426) + event.secondsRemaining + NativeReporter.decode(67427));

            synchronized (dialogEngineTimeoutListeners) {
                for (DialogEngineTimeoutListener listener : dialogEngineTimeoutListeners) {
                    final DialogEngineTimeoutListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onDialogEngineTimeoutApproaching(event);
                        }
                    });
                }
            }
        }
    }

    /**
     * Fans vocabulary results and errors out to listeners, and turns a session-expired error into
     * a connection loss as well.
     */
    class DynamicVocabularyDispatcher implements
            DynamicVocabularyListener {

        /**
         * Attaches handlers to process DynamicVocabulary results.
         *
         * @param deferred
         */
        public void attachDynamicVocabularyHandlers(
                DeferredObject<DynamicVocabularySet, DynamicVocabularyError, Object> deferred) {
            // Done becomes onDynamicVocabularySet and fail becomes onDynamicVocabularyError.
            deferred.addDoneCallback(new DynamicVocabularySetHandler(this));
            deferred.addFailCallback(new DynamicVocabularyErrorHandler(this));
        }

        @Override
        public void onDynamicVocabularyError(final DynamicVocabularyError event) {
            NinaLog.logVerbose(logTag, NativeReporter.decode(67419) + event.requestId
                    + NativeReporter.decode(67420) + event.reason);
            synchronized (dynamicVocabularyListeners) {
                for (DynamicVocabularyListener listener : dynamicVocabularyListeners) {
                    final DynamicVocabularyListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onDynamicVocabularyError(event);
                        }
                    });
                }
            }

            // Runs after the error tasks are queued, so on the single executor vocabulary
            // listeners see the error before connection listeners see the loss. The new
            // ConnectionLost keeps the error's request id and message, with SESSION_EXPIRED as its
            // reason and null in its third argument.
            if (DynamicVocabularyError.Reason.SESSION_EXPIRED == event.reason) {
                connectionDispatcher.onConnectionLost(new ConnectionLost(event.requestId, ConnectionLost.Reason.SESSION_EXPIRED, null, event.message));
            }
        }

        @Override
        public void onDynamicVocabularySet(final DynamicVocabularySet event) {
            // A successful set is only dispatched and logged; it raises no other events.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67421) + event.requestId);
            synchronized (dynamicVocabularyListeners) {
                for (DynamicVocabularyListener listener : dynamicVocabularyListeners) {
                    final DynamicVocabularyListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onDynamicVocabularySet(event);
                        }
                    });
                }
            }
        }
    }

    /**
     * Adapts the vocabulary channel's done value to onDynamicVocabularySet.
     */
    static class DynamicVocabularySetHandler implements ResultListener<DynamicVocabularySet> {
        private final DynamicVocabularyDispatcher dynamicVocabularyDispatcher;

        public DynamicVocabularySetHandler(DynamicVocabularyDispatcher dynamicVocabularyDispatcher) {
            this.dynamicVocabularyDispatcher = dynamicVocabularyDispatcher;
        }

        @Override
        public void onResult(DynamicVocabularySet set) {
            dynamicVocabularyDispatcher.onDynamicVocabularySet(set);
        }
    }

    /**
     * Adapts the vocabulary channel's fail value; the session-expired check happens in the
     * dispatcher, not here.
     */
    static class DynamicVocabularyErrorHandler implements ResultListener<DynamicVocabularyError> {
        private final DynamicVocabularyDispatcher dynamicVocabularyDispatcher;

        public DynamicVocabularyErrorHandler(DynamicVocabularyDispatcher dynamicVocabularyDispatcher) {
            this.dynamicVocabularyDispatcher = dynamicVocabularyDispatcher;
        }

        @Override
        public void onResult(DynamicVocabularyError error) {
            dynamicVocabularyDispatcher.onDynamicVocabularyError(error);
        }
    }

    /**
     * Feeds start and end of speech events from interpretation and recording channels to the
     * endpointing listeners.
     */
    class EndpointingDispatcher implements EndpointingListener {

        /**
         * Attaches an endpointing handler to the deferred object.
         *
         * @param deferred
         */
        private void attachEndpointingHandlers(DeferredObject<?, ?, Object> deferred) {
            // Private and typed loosely; only the two public wrappers below call it, which limits
            // it to interpretation and recording targets.
            deferred.addProgressCallback(new EndpointingHandler(this));
        }

        public void attachToInterpretationEndpointing(
                DeferredObject<Interpretation, InterpretationError, Object> deferred) {
            attachEndpointingHandlers(deferred);
        }

        public void attachToRecordingEndpointing(
                DeferredObject<AudioCollectionUpdate.AudioCollectionPayload, RecordingError, Object> deferred) {
            attachEndpointingHandlers(deferred);
        }

        @Override
        public void onEndOfSpeech(final EndOfSpeech event) {
            // Logs the request id before fan-out.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67617) + event.requestId);
            synchronized (endpointingListeners) {
                for (EndpointingListener listener : endpointingListeners) {
                    final EndpointingListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onEndOfSpeech(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onStartOfSpeech(final StartOfSpeech event) {
            // Same fan-out as onEndOfSpeech, for the start of speech.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67618) + event.requestId);
            synchronized (endpointingListeners) {
                for (EndpointingListener listener : endpointingListeners) {
                    final EndpointingListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onStartOfSpeech(event);
                        }
                    });
                }
            }
        }
    }

    /**
     * Registered as a progress callback that receives every progress value of its deferred as
     * Object.
     */
    static class EndpointingHandler implements ResultListener<Object> {
        private final EndpointingDispatcher endpointingDispatcher;

        public EndpointingHandler(EndpointingDispatcher endpointingDispatcher) {
            this.endpointingDispatcher = endpointingDispatcher;
        }

        @Override
        public void onResult(Object result) {
            // Two separate checks rather than an else chain. Any value that is neither
            // StartOfSpeech nor EndOfSpeech, such as an energy level or a recording event, is
            // ignored here and left to the other progress handlers.
            if (result instanceof StartOfSpeech) {
                endpointingDispatcher.onStartOfSpeech(
                        (StartOfSpeech) result);
            }
            if (result instanceof EndOfSpeech) {
                endpointingDispatcher.onEndOfSpeech(
                        (EndOfSpeech) result);
            }
        }
    }

    /**
     * Feeds energy levels from playback, interpretation and recording channels into one listener
     * list.
     */
    class EnergyLevelDispatcher implements EnergyLevelListener {

        /**
         * Attaches handlers to process PlaybackStopped deferred objects.
         *
         * @param deferred
         */
        public void attachToPlaybackStopped(
                DeferredObject<PlaybackStopped, PlaybackError, Object> deferred) {
            attachEnergyLevelHandler(deferred);
        }

        /**
         * Attaches handlers to process Interpretation deferred objects.
         *
         * @param deferred
         */
        public void attachToInterpretation(
                DeferredObject<Interpretation, InterpretationError, Object> deferred) {
            attachEnergyLevelHandler(deferred);
        }

        /**
         * Attaches handlers to process recording deferred objects.
         *
         * @param deferred
         */
        public void attachToRecording(
                DeferredObject<AudioCollectionUpdate.AudioCollectionPayload, RecordingError, Object> deferred) {
            attachEnergyLevelHandler(deferred);
        }

        /**
         * All three typed attach methods end here; a progress callback is added regardless of the
         * deferred's result types.
         */
        void attachEnergyLevelHandler(DeferredObject<?, ?, Object> deferred) {
            deferred.addProgressCallback(new EnergyLevelHandler(this));
        }

        @Override
        public void onEnergyLevel(final EnergyLevel event) {
            // Logs the request id and the energy value.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67522) + event.requestId
                    + NativeReporter.decode(67523) + event.value);
            synchronized (energyLevelListeners) {
                for (EnergyLevelListener listener : energyLevelListeners) {
                    final EnergyLevelListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onEnergyLevel(event);
                        }
                    });
                }
            }
        }
    }

    /**
     * Registered as a progress callback; it filters for energy levels.
     */
    static class EnergyLevelHandler implements ResultListener<Object> {
        private final EnergyLevelDispatcher energyLevelDispatcher;

        public EnergyLevelHandler(EnergyLevelDispatcher energyLevelDispatcher) {
            this.energyLevelDispatcher = energyLevelDispatcher;
        }

        @Override
        public void onResult(Object result) {
            // Only EnergyLevel values are dispatched; other progress types on the same deferred
            // are left to their own handlers.
            if (result instanceof EnergyLevel) {
                energyLevelDispatcher.onEnergyLevel((EnergyLevel) result);
            }
        }
    }

    /**
     * Serves both interpretation route methods with the same done and fail pair.
     */
    class InterpretationDispatcher implements InterpretationListener {

        /**
         * Done becomes onInterpretation and fail becomes onInterpretationError.
         */
        private void attachInterpretationCallbacks(
                DeferredObject<Interpretation, InterpretationError, Object> deferred) {
            deferred.addDoneCallback(new InterpretationHandler(this));
            deferred.addFailCallback(new InterpretationErrorHandler(this));
        }

        /**
         * Attaches handlers to process Interpretation results.
         *
         * @param deferred
         */
        public void attachInterpretationChannel(
                DeferredObject<Interpretation, InterpretationError, Object> deferred) {
            // Used by routeInterpretation, which then adds the progress handlers from the other
            // dispatchers.
            attachInterpretationCallbacks(deferred);
        }

        /**
         * Attaches handlers to process an Interpretation's error
         *
         * @param deferred
         */
        public void attachInterpretationErrorChannel(
                DeferredObject<Interpretation, InterpretationError, Object> deferred) {
            // Attaches exactly the same pair as attachInterpretationChannel, so this channel also
            // delivers successful interpretations.
            attachInterpretationCallbacks(deferred);
        }

        @Override
        public void onInterpretation(final Interpretation event) {
            // Logs only the request id, not the interpretation content.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67507) + event.requestId);
            synchronized (interpretationListeners) {
                for (InterpretationListener listener : interpretationListeners) {
                    final InterpretationListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onInterpretation(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onInterpretationError(final InterpretationError event) {
            // Logs request id and reason before queuing the error for every interpretation
            // listener.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67508) + event.requestId + NativeReporter.decode(67509) + event.reason);
            synchronized (interpretationListeners) {
                for (InterpretationListener listener : interpretationListeners) {
                    final InterpretationListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onInterpretationError(event);
                        }
                    });
                }
            }
            // As in the vocabulary dispatcher, the loss is raised only after the error tasks are
            // queued, so interpretation listeners are called first. The ConnectionLost keeps the
            // error's request id and message.
            if (InterpretationError.Reason.SESSION_EXPIRED == event.reason) {
                connectionDispatcher.onConnectionLost(new ConnectionLost(event.requestId, ConnectionLost.Reason.SESSION_EXPIRED, null, event.message));
            }
        }
    }

    /**
     * Adapts the interpretation fail value to the dispatcher's error method.
     */
    static class InterpretationErrorHandler implements ResultListener<InterpretationError> {

        private final InterpretationDispatcher interpretationDispatcher;

        public InterpretationErrorHandler(InterpretationDispatcher interpretationDispatcher) {
            this.interpretationDispatcher = interpretationDispatcher;
        }

        @Override
        public void onResult(InterpretationError error) {
            interpretationDispatcher.onInterpretationError(error);
        }
    }

    /**
     * Adapts the interpretation done value to the dispatcher's result method.
     */
    static class InterpretationHandler implements ResultListener<Interpretation> {
        private final InterpretationDispatcher interpretationDispatcher;

        public InterpretationHandler(InterpretationDispatcher interpretationDispatcher) {
            this.interpretationDispatcher = interpretationDispatcher;
        }

        @Override
        public void onResult(Interpretation interpretation) {
            interpretationDispatcher.onInterpretation(interpretation);
        }
    }

    /**
     * Fans playback events out to playback listeners; queue-emptied events are produced by the
     * stopped and error handlers.
     */
    class PlaybackDispatcher implements PlaybackListener {

        /**
         * Attaches handlers to process PlaybackStopped results.
         *
         * @param deferred
         */
        public void attachPlaybackStoppedHandlers(
                DeferredObject<PlaybackStopped, PlaybackError, Object> deferred) {
            // Done is the stop, fail the error, and progress carries PlaybackStarted; the energy
            // dispatcher adds its own progress handler to the same deferred.
            deferred.addDoneCallback(new PlaybackStoppedHandler(this));
            deferred.addFailCallback(new PlaybackErrorHandler(this));
            deferred.addProgressCallback(new PlaybackStartedHandler(this));
        }

        @Override
        public void onPlaybackError(final PlaybackError event) {
            // Logs request id and reason.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67491) + event.requestId
                    + NativeReporter.decode(67492) + event.reason);
            synchronized (playbackListeners) {
                for (PlaybackListener listener : playbackListeners) {
                    final PlaybackListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onPlaybackError(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onPlaybackQueueEmptied(final PlaybackQueueEmptied event) {
            // Queue-emptied events originate only from the stopped and error handlers in this
            // class.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67493) + event.requestId);
            synchronized (playbackListeners) {
                for (PlaybackListener listener : playbackListeners) {
                    final PlaybackListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onPlaybackQueueEmptied(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onPlaybackStarted(final PlaybackStarted event) {
            // Logs request id before fan-out.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67494) + event.requestId);
            synchronized (playbackListeners) {
                for (PlaybackListener listener : playbackListeners) {
                    final PlaybackListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onPlaybackStarted(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onPlaybackStopped(final PlaybackStopped event) {
            // Queued before any queue-emptied event for the same stop.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67495) + event.requestId);
            synchronized (playbackListeners) {
                for (PlaybackListener listener : playbackListeners) {
                    final PlaybackListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onPlaybackStopped(event);
                        }
                    });
                }
            }
        }
    }

    /**
     * Progress callback for the playback channel; it passes on only PlaybackStarted values.
     */
    static class PlaybackStartedHandler implements ResultListener<Object> {
        private final PlaybackDispatcher playbackDispatcher;

        public PlaybackStartedHandler(PlaybackDispatcher playbackDispatcher) {
            this.playbackDispatcher = playbackDispatcher;
        }

        @Override
        public void onResult(Object result) {
            // Energy levels arriving on the same playback deferred fall through here and are
            // handled by the energy handler.
            if (result instanceof PlaybackStarted) {
                playbackDispatcher
                        .onPlaybackStarted((PlaybackStarted) result);
            }
        }
    }

    /**
     * Fail callback for the playback channel; an error can also end the queue.
     */
    static class PlaybackErrorHandler implements ResultListener<PlaybackError> {
        private final PlaybackDispatcher playbackDispatcher;

        public PlaybackErrorHandler(PlaybackDispatcher playbackDispatcher) {
            this.playbackDispatcher = playbackDispatcher;
        }

        @Override
        public void onResult(PlaybackError error) {
            // The error is queued first, so on the single executor listeners see the error before
            // the queue-emptied event.
            playbackDispatcher.onPlaybackError(error);
            // When the error reports an empty queue, a PlaybackQueueEmptied with the same request
            // id follows; otherwise only the error is sent.
            if (error.isQueueEmpty()) {
                playbackDispatcher.onPlaybackQueueEmptied(new PlaybackQueueEmptied(error.requestId));
            }
        }
    }

    /**
     * Done callback for the playback channel.
     */
    static class PlaybackStoppedHandler implements ResultListener<PlaybackStopped> {
        private final PlaybackDispatcher playbackDispatcher;

        public PlaybackStoppedHandler(PlaybackDispatcher playbackDispatcher) {
            this.playbackDispatcher = playbackDispatcher;
        }

        @Override
        public void onResult(PlaybackStopped stopped) {
            playbackDispatcher.onPlaybackStopped(stopped);
            // For example, a stop with request id r whose queue is empty produces
            // onPlaybackStopped, then onPlaybackQueueEmptied(r), in that order on the executor.
            if (stopped.isQueueEmpty()) {
                playbackDispatcher.onPlaybackQueueEmptied(new PlaybackQueueEmptied(stopped.requestId));
            }
        }
    }

    /**
     * Attached only by routeInterpretation; recording and playback channels never carry
     * recognition updates to listeners.
     */
    class RecognitionUpdateDispatcher implements RecognitionUpdateListener {
        public void attachRecognitionResultHandler(
                DeferredObject<Interpretation, InterpretationError, Object> deferred) {
            deferred.addProgressCallback(new RecognitionUpdateHandler(this));
        }

        @Override
        public void onRecognitionUpdate(final RecognitionResult event) {
            // Logs only the request id of each partial result.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67651) + event.requestId);
            synchronized (recognitionUpdateListeners) {
                for (RecognitionUpdateListener listener : recognitionUpdateListeners) {
                    final RecognitionUpdateListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onRecognitionUpdate(event);
                        }
                    });
                }
            }
        }
    }

    /**
     * Progress callback that filters for RecognitionResult values.
     */
    static class RecognitionUpdateHandler implements ResultListener<Object> {
        private final RecognitionUpdateDispatcher recognitionUpdateDispatcher;

        public RecognitionUpdateHandler(RecognitionUpdateDispatcher recognitionUpdateDispatcher) {
            this.recognitionUpdateDispatcher = recognitionUpdateDispatcher;
        }

        @Override
        public void onResult(Object result) {
            if (result instanceof RecognitionResult) {
                recognitionUpdateDispatcher.onRecognitionUpdate((RecognitionResult) result);
            }
        }
    }

    /**
     * Fans recording start, stop and error events out to recording listeners from both
     * interpretation and recording channels.
     */
    class RecordingDispatcher implements RecordingListener {
        /**
         * Attaches a handler to receive recording events
         *
         * @param deferred
         */
        public void attachRecordingInterpretationHandler(
                DeferredObject<Interpretation, InterpretationError, Object> deferred) {
            // Progress only: on an interpretation target, failures are InterpretationError values
            // and belong to the interpretation dispatcher.
            deferred.addProgressCallback(new RecordingEventHandler(this));
        }

        /**
         * Attaches handlers to receive recording errors and events
         *
         * @param deferred
         */
        public void attachRecordingErrorHandlers(
                DeferredObject<AudioCollectionUpdate.AudioCollectionPayload, RecordingError, Object> deferred) {
            // Both a fail and a progress handler are attached, so a RecordingError reaches
            // listeners whichever way the deferred reports it.
            deferred.addFailCallback(new RecordingErrorHandler(this));
            deferred.addProgressCallback(new RecordingEventHandler(this));
        }

        @Override
        public void onRecordingError(final RecordingError event) {
            // Logs request id and reason.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67634) + event.requestId
                    + NativeReporter.decode(67635) + event.reason);
            synchronized (recordingListeners) {
                for (RecordingListener listener : recordingListeners) {
                    final RecordingListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onRecordingError(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onRecordingStarted(final RecordingStarted event) {
            // Logs request id before fan-out.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67636) + event.requestId);
            synchronized (recordingListeners) {
                for (RecordingListener listener : recordingListeners) {
                    final RecordingListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onRecordingStarted(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onRecordingStopped(final RecordingStopped event) {
            // Same fan-out pattern as onRecordingStarted.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67637) + event.requestId);
            synchronized (recordingListeners) {
                for (RecordingListener listener : recordingListeners) {
                    final RecordingListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onRecordingStopped(event);
                        }
                    });
                }
            }
        }
    }

    /**
     * Fail callback for recording targets.
     */
    static class RecordingErrorHandler implements ResultListener<RecordingError> {
        private final RecordingDispatcher recordingDispatcher;

        public RecordingErrorHandler(RecordingDispatcher recordingDispatcher) {
            this.recordingDispatcher = recordingDispatcher;
        }

        @Override
        public void onResult(RecordingError error) {
            recordingDispatcher.onRecordingError(error);
        }
    }

    /**
     * Progress callback shared by interpretation and recording targets.
     */
    static class RecordingEventHandler implements ResultListener<Object> {
        private final RecordingDispatcher recordingDispatcher;

        public RecordingEventHandler(RecordingDispatcher recordingDispatcher) {
            this.recordingDispatcher = recordingDispatcher;
        }

        @Override
        public void onResult(Object result) {
            // An else chain, so the first matching type wins. Values of any other type, such as
            // energy levels or speech endpoints, are ignored here and handled by their own
            // progress handlers.
            if (result instanceof RecordingStarted) {
                recordingDispatcher.onRecordingStarted((RecordingStarted) result);
            } else if (result instanceof RecordingStopped) {
                recordingDispatcher.onRecordingStopped((RecordingStopped) result);
            } else if (result instanceof RecordingError) {
                recordingDispatcher.onRecordingError((RecordingError) result);
            }
        }
    }


    /**
     * Has no attach method; the shown code reaches it through notifyWakeupWord only.
     */
    class WakeupWordDispatcher implements WakeupWordListener {


        @Override
        public void onWakeupWord(final WakeupWord event) {
            // Wake-up word logs carry no request id, unlike the other dispatchers.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67622));
            synchronized (wakeupWordListeners) {
                for (WakeupWordListener listener : wakeupWordListeners) {
                    final WakeupWordListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onWakeupWord(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onWakeupWordError(final WakeupWordError event) {
            // Same pattern as onWakeupWord, for the error event.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67623));
            synchronized (wakeupWordListeners) {
                for (WakeupWordListener listener : wakeupWordListeners) {
                    final WakeupWordListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onWakeupWordError(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onWakeupWordStartedListening(final WakeupWordStartedListening event) {
            // Same fan-out, for the start of listening.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67624));
            synchronized (wakeupWordListeners) {
                for (WakeupWordListener listener : wakeupWordListeners) {
                    final WakeupWordListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onWakeupWordStartedListening(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onWakeupWordStoppedListening(final WakeupWordStoppedListening event) {
            // Same fan-out, for the end of listening.
            NinaLog.logVerbose(logTag, NativeReporter.decode(67625));
            synchronized (wakeupWordListeners) {
                for (WakeupWordListener listener : wakeupWordListeners) {
                    final WakeupWordListener dispatchListener = listener;
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchListener.onWakeupWordStoppedListening(event);
                        }
                    });
                }
            }
        }

    }
}
