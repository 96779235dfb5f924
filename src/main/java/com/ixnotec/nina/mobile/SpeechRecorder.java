package com.ixnotec.nina.mobile;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.os.SystemClock;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioLevelListener;
import com.ixnotec.nina.mobile.listeners.EndOfSpeech;
import com.ixnotec.nina.mobile.listeners.EnergyLevel;
import com.ixnotec.nina.mobile.listeners.RecordingError;
import com.ixnotec.nina.mobile.listeners.RecordingStarted;
import com.ixnotec.nina.mobile.listeners.RecordingStopped;
import com.ixnotec.nina.mobile.listeners.StartOfSpeech;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import strings.NativeReporter;

/**
 * SpeechRecorder is the class responsible for activities related to listening.
 * It builds the capture and filter pipeline, starts and stops the capture and
 * reports recording events to its listener.
 */
class SpeechRecorder {

    /**
     * Exception thrown by a call to {@link SpeechRecorder#startRecording()} if
     * the recording did not successfully start, either because it was already
     * ended, the start was not reported within the start timeout, or the wait
     * was interrupted.
     */
    static class RecorderException extends Exception {
        private static final long serialVersionUID = 0L;

        static {
            NativeReporter.a(RecorderException.class, 1397);
        }

        /**
         * Recorder exception that wraps an {@link InterruptedException}
         * 
         * @param message the custom exception message
         * @param cause The root cause of the recorder exception
         */
        public RecorderException(String message, Throwable cause) {
            super(message, cause);
        }

        /**
         * Recorder exception with custom message
         * 
         * @param message the custom exception message
         */
        public RecorderException(String message) {
            super(message);
        }
    }

    /**
     * Runnable task used to start a speech recorder. Requires a recorder
     * instance and a latch that is decremented once the capture has been
     * asked to start.
     */
    static class StartRecordingTask implements Runnable {
        private final SpeechRecorder recorder;
        private final CountDownLatch latch;

        /**
         * Creates the instance with the given recorder, using the given latch.
         * 
         * @param recorder A valid instance of {@link SpeechRecorder}
         * @param latch Latch that will be decremented once the capture has
         *            been asked to start
         */
        public StartRecordingTask(SpeechRecorder recorder, CountDownLatch latch) {
            this.recorder = recorder;
            this.latch = latch;
        }

        /**
         * This must run on a thread with a Looper, because the capture builds its callback Handler
         * there. The pipeline is built before start() so every stage is connected before audio
         * flows. The latch is counted once start() has posted its task, not when audio arrives.
         */
        @Override
        public void run() {
            NinaLog.logDebug(LOG_TAG, NativeReporter.a(40451));
            recorder.capture = this.recorder.factory.newCapture(recorder.audioType,
                                                                new StateListener(recorder));

            long startId = recorder.getListener().getId();
            NinaLog.logDebug(LOG_TAG, NativeReporter.a(40452) + startId);
            recorder.buildPipeline();
            NinaLog.logDebug(LOG_TAG, NativeReporter.a(40453) + startId);
            recorder.capture.start();
            NinaLog.logInfo(LOG_TAG, NativeReporter.a(40454) + startId);
            this.latch.countDown();
        }
    }
    
    static class ComponentFactory {
        public RecordingAudioSource newCapture(com.ixnotec.dragon.toolkit.audio.AudioFormat audioFormat, RecordingAudioSource.Listener listener) {
            // true makes the capture discard audio until startRecording calls
            // setDiscarding(false).
            return new RecordingAudioSource(audioFormat, true, listener);
        }

        public com.ixnotec.dragon.toolkit.audio.filters.TimeoutFilter<AudioChunk> newBufferedStage(int timeoutMs, com.ixnotec.dragon.toolkit.audio.filters.TimeoutFilter.Listener audioListener) {
            return new com.ixnotec.dragon.toolkit.audio.filters.TimeoutFilter<AudioChunk>(timeoutMs, audioListener);
        }

        public com.ixnotec.dragon.toolkit.audio.filters.BufferFilter<AudioChunk> newBuffer() {            
            return new com.ixnotec.dragon.toolkit.audio.filters.BufferFilter<AudioChunk>();
        }

        public com.ixnotec.dragon.toolkit.audio.filters.Endpointer newEndpointer(EndpointingValues endpointingValues) {
            return new com.ixnotec.dragon.toolkit.audio.filters.Endpointer(
                    endpointingValues.getStopOnEndOfSpeech(),
                    endpointingValues.getVadLongUtterance(),
                    endpointingValues.getVadHistoryLength(),                    
                    endpointingValues.getVadBeginLength(),
                    endpointingValues.getVadBeginThreshold(),
                    endpointingValues.getVadBeginDelay(),
                    endpointingValues.getVadEndLength(),
                    endpointingValues.getVadEndThreshold(),
                    endpointingValues.getVadInterSpeechLength());
            
        }

        public com.ixnotec.dragon.toolkit.audio.filters.ChunkPacer newEnergyStage(AudioLevelListener energyMonitor) {
            return new com.ixnotec.dragon.toolkit.audio.filters.ChunkPacer(energyMonitor);
        }

        public com.ixnotec.dragon.toolkit.audio.filters.SpeechEventFilter newAudioSource(com.ixnotec.dragon.toolkit.audio.SpeechListener audioListener) {
            return new com.ixnotec.dragon.toolkit.audio.filters.SpeechEventFilter(audioListener);
        }
    }
    static final String LOG_TAG = SystemInfo2.withDebugPrefix(NativeReporter.a(708));
    /**
     * Both flags are static, so every recorder shares them and they hold whatever the latest
     * constructor set. With no controller instance they keep their previous values.
     */
    private static boolean resetDisplayTimeout;
    private static boolean hasWakeLockPermission = false;
    /*** In-pipeline components ***/
    private final ComponentFactory factory = new ComponentFactory();
    private RecordingAudioSource capture;

    private final NinaMobileConnection threadManager;
    private final DeferredObject<RecordingStopped, RecordingError, Object> listener;

    /* Pipeline configure fields */
    private final com.ixnotec.dragon.toolkit.audio.AudioFormat audioType;
    private final int speechTimeoutMs;
    private final int startTimeoutMs;
    private final boolean connectDirectly;
    public final boolean useEnergyStage;
    private EndpointingValues endpointingValues;
    private final com.ixnotec.dragon.toolkit.audio.AudioSource<AudioChunk> audioSource;

    /* Filters */
    com.ixnotec.dragon.toolkit.audio.filters.BufferFilter<AudioChunk> audioBuffer;
    private com.ixnotec.dragon.toolkit.audio.filters.TimeoutFilter<AudioChunk> initialSilenceStage;
    private com.ixnotec.dragon.toolkit.audio.filters.ChunkPacer energyMonitorStage;
    private com.ixnotec.dragon.toolkit.audio.filters.Endpointer endpointer;
    private com.ixnotec.dragon.toolkit.audio.filters.SpeechEventFilter speechDetectorOutput;
    private com.ixnotec.dragon.toolkit.audio.filters.TimeoutFilter<AudioChunk> trailingSilenceStage;
    /*
     * Local recording state.
     */
    private boolean speechStarted;
    /**
     * These latches are one-shot. Once stopLatch reaches zero the recorder has ended for good and
     * cannot be started again.
     */
    private CountDownLatch stopLatch = new CountDownLatch(1);
    private CountDownLatch startLatch = new CountDownLatch(1);
    private boolean cancelled = false;
    
    /**
     * Creates the speech recorder that will capture and process audio according
     * to the pipeline configured by the parameters.
     * 
     * @param threadManager The connection whose handler thread builds and
     *            starts the capture
     * @param listener The future that will be notified of activity events on
     *            the recorder
     * @param audioFormat Format of the audio captured (PCM_16 or SPEEX, at
     *            8000 or 16000 Hz)
     * @param audioSource Consumer connected to the end of the pipeline, may
     *            be null
     * @param connectDirectly If true, the consumer is connected to
     *            {@link #getAudioSource()} instead of the energy monitor stage
     * @param speechTimeoutMs Timeout of the stage that stops recording
     * @param startTimeoutMs Timeout of the stage that stops recording when no
     *            speech has started (only used with VAD)
     * @param useVAD Whether to use Voice Activity Detection or not
     * @param endpointingValues Voice Activity Detection configuration
     */
    public SpeechRecorder(NinaMobileConnection threadManager,
                          DeferredObject<RecordingStopped, RecordingError, Object> listener,
                          com.ixnotec.dragon.toolkit.audio.AudioFormat audioFormat,
                          com.ixnotec.dragon.toolkit.audio.AudioSource<AudioChunk> audioSource,
                          boolean connectDirectly,
                          int speechTimeoutMs,
                          int startTimeoutMs,
                          boolean useVAD,
                          EndpointingValues endpointingValues) {
        this.threadManager = threadManager;
        this.listener = listener;
        this.audioSource = audioSource;
        this.connectDirectly = connectDirectly;
        this.speechTimeoutMs = speechTimeoutMs;
        this.startTimeoutMs = startTimeoutMs;
        useEnergyStage = useVAD;
        this.endpointingValues = endpointingValues;

        // Only PCM_16 and SPEEX pass. The rate check below keeps the given format in both branches
        // and only rejects rates other than 8000 and 16000.
        switch (audioFormat.encoding) {
            case PCM_16:
            case SPEEX:
                break;
            default:
                throw new IllegalArgumentException(NativeReporter.a(709));
        }

        int sampleRate = audioFormat.sampleRate;
        if (sampleRate == 8000) {
            this.audioType = audioFormat;
        } else if (sampleRate == 16000) {
            this.audioType = audioFormat;
        } else {
            throw new IllegalArgumentException(NativeReporter.a(710));
        }


        NinaMobileController nmc = NinaMobileController.getInstance();
        if (nmc != null) {
            resetDisplayTimeout = nmc.getNinaSettings().isResetDisplayTimeoutForSpeechEnabled();
            if (resetDisplayTimeout) {
                Context context = nmc.getAppContext();
                // EnergyMonitor takes wake locks only when this permission check passed.
                int permissionResult = context.checkCallingOrSelfPermission(NativeReporter.a(711));
                hasWakeLockPermission = permissionResult == PackageManager.PERMISSION_GRANTED;
            }
        }
    }

    /**
     * Creates the capture and the pipeline on the connection's thread and
     * waits until the capture has been asked to start.
     * 
     * @return false if the recorder was cancelled or the wait was interrupted; true otherwise
     */
    public synchronized boolean startAndWait() {
        // Don't do anything if the recorder was cancelled
        if (cancelled) {
            NinaLog.logError(LOG_TAG, describe(getListener(), NativeReporter.a(713)));
            return false;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        final StartRecordingTask task = new StartRecordingTask(this, latch);
        // Run the task directly when already on that thread; otherwise post it and wait.
        if (NativeReporter.a(714).equals(Thread.currentThread().getName())) {
            // If the task were posted to the thread that then waits on the latch, it could never
            // run and the wait would never end.
            task.run();
        } else {
            this.threadManager.getHandler().post(task);
            try {
                // The wait has no timeout and holds this object's lock, so stopRecording and
                // cancel on other threads block until the task has run.
                latch.await();
            } catch (InterruptedException e) {
                NinaLog.logError(LOG_TAG, e.toString());
                // Cancelling also counts down stopLatch, so afterwards hasEnded() is true and
                // startRecording throws.
                cancel();
                return false;
            }
        }
        return true;
    }

    /**
     * <p>
     * Starts the capture of audio input from the device microphone. Once the
     * capture has started, audio is consumed by the audio source that was given
     * to the constructor. Audio capture will run continuously till the
     * occurrence of one of the following, whichever occurs first -
     * <ul>
     * <li>{@link #stopRecording()} is called</li>
     * <li>A timeout is encountered</li>
     * <li>A unrecoverable error is encountered</li>
     * </ul>
     * 
     * @throws RecorderException if capture does not successfully start. This
     *             can happen if the recorder has already ended, the start is
     *             not reported within one second, or the wait is interrupted.
     */
    public void startRecording() throws RecorderException {
        NinaLog.logDebug(LOG_TAG, describe(getListener(), NativeReporter.a(715)));

        // Throw an exception if the recorder has already been used and stopped
        if (this.hasEnded()) {
            NinaLog.logInfo(LOG_TAG, describe(getListener(), NativeReporter.a(719)));
            throw new RecorderException(NativeReporter.a(719));
        }
        // Use existing capture audio session to start listening
        try {
            // startLatch is counted when the capture reports onAudioFinished, or by cancel().
            // Discarding is switched off only after this wait, and until then device audio is read
            // and dropped.
            if (this.awaitStart(1000)) {
                this.capture.setDiscarding(false);
                NinaLog.logInfo(LOG_TAG, describe(getListener(), NativeReporter.a(716)));
            } else {
                String error = describe(getListener(), NativeReporter.a(717));
                NinaLog.logInfo(LOG_TAG, error);
                throw new RecorderException(error);
            }
        } catch (InterruptedException exception) {
            NinaLog.logWarning(LOG_TAG, describe(getListener(), NativeReporter.a(718)));
            throw new RecorderException(NativeReporter.a(718),
                                        exception);
        }
        // RecordingStarted is sent only after discarding has been switched off.
        this.getListener().notifyProgress(new RecordingStarted(this.getListener().getId()));
    }

    /**
     * Asks the capture to stop recording.
     * 
     * @return false if the recorder was cancelled, true otherwise
     */
    public synchronized boolean stopRecording() {
        NinaLog.logDebug(LOG_TAG, describe(getListener(), NativeReporter.a(720)));
        if (cancelled) {
            NinaLog.logInfo(LOG_TAG, NativeReporter.a(721));
            return false;
        }
        // If the capture never started, it reports onError right away on this thread, and that
        // rejects the listener.
        this.capture.stopRecording();
        return true;
    }

    /**
     * @return The speech event stage when the energy stage is used, otherwise the endpointer
     */
    public com.ixnotec.dragon.toolkit.audio.AudioStream<AudioChunk> getAudioSource() {
        // With VAD off this returns the endpointer, which buildPipeline always creates.
        if (useEnergyStage) {
            return this.speechDetectorOutput;
        } else {
            return this.endpointer;
        }
    }

    /**
     * Formats recorder-related messages as being related to a recorder.
     * 
     * @param source The error context
     * @param original the message to format
     * @return the formatted text
     */
    String describe(DeferredObject source, String original) {
        if (source != null) {
            return original + NativeReporter.a(712) + source.getId();
        } else {
            return original;
        }
    }

    /**
     * Causes the caller to wait until the recorder has ended.
     * 
     * @param timeout How long to wait before returning, even if the recorder has not entered the ended state
     * @return true if the recorder ended before the timeout expired
     * @throws InterruptedException If the current thread is interrupted
     */
    public boolean awaitStop(long timeout) throws InterruptedException {
        return this.stopLatch.await(timeout, TimeUnit.MILLISECONDS);
    }

    /**
     * @param timeout timeout in milliseconds
     * @return True if the recorder has successfully started before the timeout expired, False otherwise
     * @throws InterruptedException If the wait is interrupted
     */
    public boolean awaitStart(long timeout) throws InterruptedException {
        return this.startLatch.await(timeout, TimeUnit.MILLISECONDS);
    }

    /**
     * Creates the timeout stages, buffer, endpointer, energy monitor and
     * speech event stages and connects them behind the capture. The consumer
     * given to the constructor is connected to the end of the pipeline.
     */
    private void buildPipeline() {
        // previous tracks the tail of the chain, and each optional stage is given it and becomes
        // the new tail. A timeout of zero or less leaves its stage out. When present, the
        // start-timeout stage sits nearest the capture.
        com.ixnotec.dragon.toolkit.audio.AudioStream previous = capture;

        if (useEnergyStage && startTimeoutMs > 0) {
            trailingSilenceStage = factory.newBufferedStage(startTimeoutMs, new TimeoutAudioEndListener(this));
            trailingSilenceStage.setInput(previous);
            previous = trailingSilenceStage;
        }
        if (speechTimeoutMs > 0) {
            initialSilenceStage = factory.newBufferedStage(speechTimeoutMs, new AudioEndListener(this));
            initialSilenceStage.setInput(previous);
            previous = initialSilenceStage;
        }

        // The buffer fans out, with the endpointer and the energy stage both taking it as input.
        audioBuffer = factory.newBuffer();
        audioBuffer.setInput(previous);

        endpointer = factory.newEndpointer(this.endpointingValues);
        endpointer.setInput(audioBuffer);

        energyMonitorStage = factory.newEnergyStage(new EnergyMonitor(this));
        energyMonitorStage.setInput(audioBuffer);

        // The speech event stage exists only with VAD, and its input is the endpointer.
        if (useEnergyStage) {
            speechDetectorOutput = factory.newAudioSource(new SpeechEventListener(this));
            speechDetectorOutput.setInput(endpointer);
        }

        if (audioSource != null) {
            // connectDirectly selects getAudioSource(); otherwise the consumer reads from the
            // energy stage.
            if (connectDirectly) {
                audioSource.connectAudioSource(getAudioSource());
            } else {
                audioSource.connectAudioSource(energyMonitorStage);
            }
        }
    }

    /**
     * Checks whether the recorder has reached a terminal state.
     * 
     * This will be true in any of the cases that lead to the stopping
     * protocols
     * being triggered.
     */
    public boolean hasEnded() {
        // True after onStopped, onError or cancel.
        return stopLatch.getCount() == 0;
    }

    public boolean hasSpeechStarted() {
        return speechStarted;
    }

    public void markSpeechStarted() {
        this.speechStarted = true;
    }
    
    /**
     * Counting down a latch already at zero has no effect, so repeated calls only repeat the stop
     * request.
     */
    public synchronized void cancel() {
        cancelled = true;
        startLatch.countDown(); // Ensure start can never be blocked.
        stopLatch.countDown(); // Ensure waiting for stop can never be blocked.
        if (capture != null) {
            capture.stopRecording();
        }
    }

    void onStartReady() {
        startLatch.countDown();
        NinaLog.logInfo(LOG_TAG, describe(getListener(), NativeReporter.a(722)));
    }

    void onStopped() {
        // The latch is counted before resolve so that code run by the listener already sees
        // hasEnded() as true.
        stopLatch.countDown();
        NinaLog.logDebug(LOG_TAG, describe(getListener(), NativeReporter.a(723)));
        this.getListener().resolve(new RecordingStopped(this.getListener().getId()));
    }

    void onError() {
        // As in onStopped, the latch is counted before reject.
        stopLatch.countDown();
        NinaLog.logDebug(LOG_TAG, describe(getListener(), NativeReporter.a(724)));
        this.getListener().reject(new RecordingError(this.getListener().getId(), RecordingError.Reason.RECORD_ERROR, null, NativeReporter.a(725)));
    }

    void onReady() {
        NinaLog.logDebug(LOG_TAG, describe(getListener(), NativeReporter.a(726)));
    }
    
    public DeferredObject<RecordingStopped, RecordingError, Object> getListener() {
        return listener;
    }

    static class RecordingTimeout {
    }

    /**
     * Listens for energy level events emitted by the energy stage of the
     * pipeline, and converts them to {@link EnergyLevel} notification to the
     * recorded listener.
     */
    static class EnergyMonitor implements AudioLevelListener {
        private final SpeechRecorder recorder;
        private long lastReport = 0L;
        // Amount of energy needed to be impressed upon the microphone to turn on the screen.
        float threshold = 40F;

        @Override
        public void onLevel(float energy, boolean speaking) {
            if (recorder.hasEnded()) {
                return;
            }
            // throttle
            long currentTime = SystemClock.elapsedRealtime();
            // At most one level is reported per 50 ms of elapsedRealtime. Calls dropped here also
            // skip the wake-lock check.
            if (currentTime < this.lastReport + 50) {
                return;
            }

            this.lastReport = currentTime;
            recorder.getListener().notifyProgress(
                                                                     new EnergyLevel(recorder.getListener().getId(),
                                                                                     EnergyLevel.Source.RECORDER,
                                                                                     energy));
            
            // The screen is woken only when the setting is on, the permission was granted and
            // energy is strictly above threshold. ACQUIRE_CAUSES_WAKEUP turns the screen on, and
            // the 1 ms timeout releases the lock almost at once. ON_AFTER_RELEASE then restarts
            // the screen timeout.
            if(SpeechRecorder.isResetDisplayTimeout() && hasWakeLockPermission && energy > this.threshold) {
                PowerManager p = (PowerManager) NinaMobileController.getInstance().getAppContext().getSystemService(NativeReporter.a(40508));
                p.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,
                                                                            NativeReporter.a(40509)).acquire(1);
                    }
        }

        public EnergyMonitor(SpeechRecorder recorder) {
            this.recorder = recorder;
        }
    }

    /**
     * Listens for {@link RecordingAudioSource} events emitted by the
     * recorder and
     * updates the associated {@link SpeechRecorder} object.
     */
    static class StateListener implements RecordingAudioSource.Listener {
        private final SpeechRecorder recorder;

        public StateListener(SpeechRecorder recorder) {
            this.recorder = recorder;
        }

        @Override
        public void onStarted() {
            // This only logs. The capture sends onStarted once its AudioRecord has initialised.
            this.recorder.onReady();
        }

        @Override
        public void onAudioFinished() {
            // The capture posts onAudioFinished right after asking the device to start, so this is
            // what releases the wait in startRecording.
            this.recorder.onStartReady();
        }

        @Override
        public void onStopped() {
            this.recorder.onStopped();
        }

        @Override
        public void onError() {
            this.recorder.onError();
        }
    }

    /**
     * Listens for start and end of speech events from the endpointer.
     * Notifies the recorder listener and stops recording at the end of speech.
     */
    static class SpeechEventListener implements com.ixnotec.dragon.toolkit.audio.SpeechListener {
        private final SpeechRecorder recorder;

        public SpeechEventListener(SpeechRecorder recorder) {
            this.recorder = recorder;
        }

        @Override
        public void onSpeechStart() {
            NinaLog.logDebug(LOG_TAG, this.recorder.describe(this.recorder.getListener(),
                                                                             NativeReporter.a(40606)));
            // speechStarted is marked before notifying, so the start-timeout listener ignores any
            // later timeout.
            this.recorder.markSpeechStarted();
            this.recorder.getListener().notifyProgress(new StartOfSpeech(
                                                                                        this.recorder.getListener().getId()));
        }

        @Override
        public void onSpeechEnd() {
            NinaLog.logDebug(LOG_TAG, this.recorder.describe(this.recorder.getListener(),
                                                                             NativeReporter.a(40607)));
            this.recorder.getListener().notifyProgress(new EndOfSpeech(this.recorder.getListener().getId()));
            // End of speech is reported before the stop is requested.
            recorder.stopRecording();
        }
    }

    /**
     * Listens for audio end events and stops the recorder.
     */
    static class AudioEndListener implements com.ixnotec.dragon.toolkit.audio.filters.TimeoutFilter.Listener {
        protected final SpeechRecorder recorder;

        public AudioEndListener(SpeechRecorder recorder) {
            this.recorder = recorder;
        }

        @Override
        public void onTimeout() {
            NinaLog.logDebug(LOG_TAG, NativeReporter.a(40566));
            // This is also used for the speech-timeout stage, where it stops whether or not speech
            // has started.
            this.recorder.stopRecording();
        }
    }

    /**
     * If the timeout is reached before speech has started, stops the
     * recording and reports a {@link RecordingTimeout}.
     */
    static class TimeoutAudioEndListener extends AudioEndListener {
        public TimeoutAudioEndListener(SpeechRecorder recorder) {
            super(recorder);
        }

        @Override
        public void onTimeout() {
            // Only acts when no speech has started yet
            if (!this.recorder.hasSpeechStarted()) {
                NinaLog.logDebug(LOG_TAG, NativeReporter.a(40547));
                // The stop is requested before RecordingTimeout is sent, and that event carries no
                // id.
                this.recorder.stopRecording();
                this.recorder.getListener().notifyProgress(new RecordingTimeout());
            }
        }
    }

    static boolean isResetDisplayTimeout() {
        return resetDisplayTimeout;
    }
    
}
