/*
 * Feeds audio from an AudioStream to a native DictationRecognizer on a dedicated worker thread,
 * and reports non-success stop codes to a listener on the thread that constructed this object. The
 * static initializer loads the native libraries once and records in nativeLoaded whether every
 * load succeeded. The nested AudioChunkListener drains chunks and posts each non-empty sample
 * array to the worker handler. Pushes and stops therefore run one at a time, in posting order, on
 * that thread. Stopping, dropped frames and a closed source each post a task that stops
 * recognition; if that task is the pending one, it publishes the code under stateLock and signals
 * stateChanged.
 */
package com.ixnotec.dragon.toolkit.edr.internal;

import android.os.Handler;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.edr.EdrBase;
import com.ixnotec.dragon.toolkit.edr.internal.jni.DictationRecognizer;
import com.ixnotec.dragon.toolkit.edr.internal.jni.EdrJniAudio;
import com.ixnotec.dragon.toolkit.edr.internal.jni.EdrReturnCode;
import com.ixnotec.dragon.toolkit.util.Logger2;
import com.ixnotec.dragon.toolkit.util.LooperThread;

import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import strings.NativeReporter;

/**
 * Recognizer that runs locally on the device.
 *
 */
public class EdrRecognizerImpl extends EdrBase {

    private static SharedLock sLock = new SharedLock();

    public static final boolean nativeLoaded;
    static {
        // A local is needed because a static final field must be definitely assigned exactly once,
        // and both the try path and the catch path have to set it.
        boolean nativeLoadedTemp;
        try {
            // Load the library. If it's already loaded, this does nothing.
            System.loadLibrary(NativeReporter.a(5082));
            System.loadLibrary(NativeReporter.a(5083));
            System.loadLibrary(NativeReporter.a(5084));
            System.loadLibrary(NativeReporter.a(5085));
            nativeLoadedTemp = true;
        }
        catch (UnsatisfiedLinkError e) {
            // If any load fails, nativeLoaded becomes false, but libraries loaded before the
            // failure stay loaded.
            Logger2.logError(EdrRecognizerImpl.class, NativeReporter.a(5086), e);
            nativeLoadedTemp = false;
        }
        nativeLoaded = nativeLoadedTemp;
    }

    private static Lock sStaticLock = new ReentrantLock();
    private static EdrRecognizerImpl instance = null;

    /**
     * A Handler built with no Looper argument binds to the constructing thread's Looper, so
     * listener callbacks are delivered on that thread.
     */
    private final Handler handler = new Handler();

    private AudioChunkListener resultListener = null;

    DictationRecognizer recognizer = null;

    private final Lock stateLock = new ReentrantLock();
    private final Condition stateChanged = stateLock.newCondition();
    /**
     * Stays FAILED until a notifier that matches pendingTask publishes its code; all three state
     * fields are read and written only under stateLock.
     */
    private EdrReturnCode lastResult = EdrReturnCode.EDRRETURNCODE_FAILED;
    private boolean resultReady = false;
    private Runnable pendingTask = null;

    private final LooperThread logger = new LooperThread(NativeReporter.a(5087));
    /**
     * Every native call (pushAudio, stopRecognition) is posted here, so the calls never overlap
     * and keep the order in which they were posted.
     */
    private final Handler workerHandler;

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        // Posting, rather than calling directly, makes the stop run after any audio pushes already
        // queued on the worker.
        workerHandler.post(createResultNotifier(false));
    }

    /**
     * With reportError true, a non-success stop code is forwarded to the current resultListener;
     * with false, it is only published to a waiter.
     */
    private Runnable createResultNotifier(final boolean reportError) {
        return new Runnable() {
            @Override
            public final void run() {
                // Runs on the worker thread, so recognizer must already be set by the time this
                // task executes.
                final EdrReturnCode finishResult = recognizer.stopRecognition();

                // Uses the same monitor as chunksAvailable, so the current-listener check and this
                // read of resultListener see a consistent value.
                synchronized (EdrRecognizerImpl.this) {
                    if (reportError && resultListener != null
                            && finishResult != EdrReturnCode.EDRRETURNCODE_SUCCESS) {
                        resultListener.notifyError(finishResult);
                    }
                }

                stateLock.lock();
                try {
                    // only the task that is being waited for publishes its result
                    if (pendingTask == this) {
                        resultReady = true;
                        lastResult = finishResult;
                        // signal wakes one thread waiting on stateChanged, which should then
                        // recheck resultReady while holding stateLock.
                        stateChanged.signal();
                    }
                }
                finally {
                    stateLock.unlock();
                }
            }
        };
    }

    private static final class AudioChunkListener extends com.ixnotec.dragon.toolkit.audio.AudioListener<AudioChunk> {
        private EdrRecognizerImpl owner;
        private com.ixnotec.dragon.toolkit.edr.EdrBase.ResultListener resultListener;

        /**
         * Success codes are ignored. The listener is captured in l before posting, so the callback
         * reaches the listener that was current at post time even if the field changes later.
         */
        public final void notifyError(final EdrReturnCode returnCode) {
            if (resultListener != null) {
                if (returnCode != EdrReturnCode.EDRRETURNCODE_SUCCESS) {
                    final com.ixnotec.dragon.toolkit.edr.EdrBase.ResultListener l = resultListener;
                    this.owner.handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (l != null) {
                                l.onResult(new JniResult(returnCode));
                            }
                        }
                    });
                }
            }
        }

        @Override
        public final void chunksAvailable(AudioStream<AudioChunk> stream) {
            // Compares against the owner's current listener under the owner's monitor; audio
            // arriving at a replaced listener is logged and left undrained.
            synchronized (owner) {
                if (this.owner.resultListener != this) {
                    // this listener is no longer the current one; drop the audio
                    Logger2.logWarning(this, NativeReporter.a(16514));
                    return;
                }
            }

            final List<AudioChunk> buffers = stream.drainChunks(this);
            for (int i = 0; i < buffers.size(); i++) {
                // Each posted task captures its own sample array; null or empty arrays are
                // skipped, so the native side never receives zero-length input.
                final short[] samples = buffers.get(i).samples;
                if (samples != null && samples.length > 0) {
                    this.owner.workerHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            EdrJniAudio.pushAudio(owner.recognizer, samples);
                        }
                    });
                }
            }
        }

        @Override
        public final void framesDropped(AudioStream<AudioChunk> stream) {
            // Dropped frames are handled the same way as a closed source: recognition is stopped
            // after the pushes already queued.
            this.owner.workerHandler.post(this.owner.createResultNotifier(false));
        }

        @Override
        public final void sourceClosed(AudioStream<AudioChunk> stream) {
            this.owner.workerHandler.post(this.owner.createResultNotifier(false));
        }
    }

    /**
     * The worker thread must be started before its handler can be read; workerHandler is final, so
     * this is its only assignment.
     */
    public EdrRecognizerImpl() {
        logger.start();
        workerHandler = logger.getHandler();
    }

}
