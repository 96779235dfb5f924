package com.ixnotec.nina.mobile;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import strings.NativeReporter;

/**
 * RecordingAudioSource is the class that simulates the pipeline
 * of an AudioSource. It also takes care of recording the audio
 * common to all recorders. It exposes callbacks for onStarted, 
 * onAudioFinished, onStopped and onError.
 * 
 */
class RecordingAudioSource extends com.ixnotec.dragon.toolkit.audio.ChunkSource<AudioChunk> {

	private static final String LOG_TAG = SystemInfo2.withDebugPrefix(NativeReporter.a(458));
    /**
     * Single record thread shared by every instance. The first constructor call creates and starts
     * it, and it is never stopped here.
     */
    private static com.ixnotec.dragon.toolkit.util.LooperThread sThread = null;

    private final com.ixnotec.dragon.toolkit.audio.AudioFormat audioType;
    // The buffer holding the chunks yet to be consumed
    private final List<AudioChunk> pendingChunks;
    // Messages related to the Listener callbacks will
    // be posted to the callbackHandler
    private final Handler callbackHandler;
    // Messages related to the record thread will be posted
    // to the recordHandler
    private final Handler recordHandler;
    private final Listener listener;
    
    private boolean started;
    private boolean stopNotified;
    private boolean stopRequested;

    // While set, captured audio is read from the device but discarded.
    private volatile boolean discarding;
    // Created on the record thread; null until that
    // thread has run the creation task.
    private CaptureLoop recorder;

    RecordingAudioSource(com.ixnotec.dragon.toolkit.audio.AudioFormat audioFormat, Listener listener) {
        this(audioFormat, false, listener);    	
    }
    
    /**
     * isRecording only sets the initial discarding flag. SpeechRecorder passes true, so no audio
     * is kept until setDiscarding(false).
     */
    RecordingAudioSource(com.ixnotec.dragon.toolkit.audio.AudioFormat audioFormat, boolean isRecording, Listener listener) {
        // Whether captured audio starts out being discarded
        this.discarding = isRecording;

        // Only 8000 and 16000 are accepted, and the audio type kept is a fixed constant per rate
        // rather than the object passed in. The rate is checked before the listener, so a bad rate
        // is reported first.
        int sampleRate = audioFormat.sampleRate;
        if (sampleRate == 8000) {
            this.audioType = com.ixnotec.dragon.toolkit.audio.AudioFormat.PCM_8K;
        } else if (sampleRate == 16000) {
        	this.audioType = com.ixnotec.dragon.toolkit.audio.AudioFormat.PCM_16K;
        } else {
            throw new IllegalArgumentException(NativeReporter.a(459));
        }

    	if (listener == null) {
        	throw new IllegalArgumentException(NativeReporter.a(461));
        }        	 
        this.listener = listener;
        
        this.started = false;
        this.stopRequested = false;
        this.stopNotified = false;
        this.pendingChunks = new LinkedList<AudioChunk>();
        // A Handler built without a Looper argument binds to the constructing thread, which must
        // have a Looper. All listener callbacks and all changes to pendingChunks run on that
        // thread.
        this.callbackHandler = new Handler();

        synchronized (RecordingAudioSource.class) {
            if (sThread == null) {
                sThread = new com.ixnotec.dragon.toolkit.util.LooperThread(NativeReporter.a(460));
                sThread.start();
            }
        }
		this.recordHandler = sThread.getHandler();

        // Build the recorder on the record thread message queue.
        this.recordHandler.post(new Runnable() {
            @Override
            public void run() {
                recorder = new CaptureLoop();
            }
        });
    }

    @Override
    protected AudioChunk nextChunk() {
        return pollChunk();
    }

    /**
     * Before start(), the stop is remembered, the device is released on the record thread and
     * onError is sent at once on the caller's thread, so a later start() posts nothing. Once
     * started, only the first call posts a stop.
     */
    synchronized void stopRecording() {
        if (!this.started) {
            this.stopRequested = true;     
            this.recordHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!recorder.released) {
                        recorder.release();
                    }
                }
            });
            // Toolkit way: on error send onError() to the Listener
            this.listener.onError(); 
        }
        else if (!this.stopRequested) {
            this.stopRequested = true;
            // Flush the last chunk and release the device on the record thread.
            this.recordHandler.post(new Runnable() {
                @Override
                public void run() {
                	recorder.stopCapture();
                }
            });
        }
    }
    
    protected AudioChunk pollChunk() {
        if (!this.pendingChunks.isEmpty()) {
            return this.pendingChunks.remove(0);
        }    
        else {
            return null;
        }
    }

    @Override
    public com.ixnotec.dragon.toolkit.audio.AudioFormat getFormat() {
        return this.audioType;
    }

    @Override
    public boolean isActive() {
        return !this.stopNotified;
    }

    @Override
    public int size() {
        return this.pendingChunks.size();
    }

    /**
     * This runs on the same handler as enqueue, so every chunk queued before it, including the
     * last one from stopCapture, is in pendingChunks before notifySourceClosed(). It runs at most once, but the
     * listener is told on every call.
     */
    private void notifyFinished(final boolean finishedOkay) {
        this.callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                started = false;
                if (!stopNotified) {
                    stopNotified = true;
                    notifySourceClosed();
                }
                if (finishedOkay) {
                    listener.onStopped(); 
                }
                else {
                	listener.onError();
                }
            }
        });
    }

    void setDiscarding(boolean discarding) {
    	this.discarding = discarding;
    }

    synchronized void start() {
        if (this.started) {
            return;
        }
        this.started = true;
        if (this.stopRequested) {
            return;
        }
        this.recordHandler.post(new Runnable() {

            @Override
            public void run() {
                recorder.startCapture();
                // onAudioFinished is posted as soon as capture has been asked to start.
                // SpeechRecorder treats it as its start signal.
                notifyEnd();
            }
        });
    }

    private void enqueue(final AudioChunk chunk) {
        this.callbackHandler.post(new Runnable() {

            @Override
            public void run() {
                pendingChunks.add(chunk);
                notifyChunksAvailable();
            }
        });
    }
    
    interface Listener {
		void onStarted();
		void onAudioFinished();
	    void onStopped();
	    void onError();	    
	}    
        
    private void notifyReady() {
        this.callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStarted();
            }
        });
    }

    private void notifyEnd() {
        this.callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAudioFinished();
            }
        });
    }

    

    /**
     * This class converts the Android AudioRecord into something
     * the Speech SDK can use.
     * 
     * The CaptureLoop polls into the AudioRecord buffer and uses
     * that data to build audio chunks.
     */
    private class CaptureLoop {
        private final int bufferSamples;
        private final AudioRecord audioRecord;
        private final short[] buffer;
        private final int intervalMs;
        private final Handler pollHandler;
        private long startTimeMs;

        private volatile boolean released = false;
        private int samplesRead = 0;
        private int silentBuffers = 1;

        void startCapture() {
            if (this.released) {
                return;
            }
            this.pollHandler.postDelayed(this.pollTask, this.intervalMs);
            this.audioRecord.startRecording();            
        }

        /**
         * The final read is queued before notifyFinished, and both go through the callback
         * handler, so the consumer gets the last audio before the stop.
         */
        void stopCapture() {
            if (this.released) {
                return;
            }

            final AudioChunk chunk = this.readChunk();
            if (chunk != null) {
                enqueue(chunk);
            }
            this.release();
            notifyFinished(true);
        }

        CaptureLoop() {
            this.pollHandler = new Handler();
            int sampleRate = audioType.sampleRate;
            int minBufferFactor = 8;
            // The floor is sampleRate * 0.8: 6400 at 8000 Hz and 12800 at 16000 Hz. AudioRecord
            // takes this size in bytes and a 16-bit mono sample is 2 bytes, so 6400 holds 0.4 s at
            // 8000 Hz.
            int minBufferSize = (sampleRate * (minBufferFactor * 100)) / 1000;
            int bufferSize = AudioRecord.getMinBufferSize(sampleRate,
                                                         AudioFormat.CHANNEL_IN_MONO,
                                                         AudioFormat.ENCODING_PCM_16BIT);

            // An error from getMinBufferSize, or a device minimum no larger than the floor, falls
            // back to the floor.
            if (bufferSize == AudioRecord.ERROR || bufferSize == AudioRecord.ERROR_BAD_VALUE || bufferSize <= minBufferSize) {
                bufferSize = minBufferSize;
            }

            // Each chunk is 100 ms, which is 800 samples at 8000 Hz or 1600 at 16000 Hz. Polls are
            // 50 ms apart, and each read waits until the chunk is full or an error occurs.
            this.bufferSamples = (sampleRate * 100) / 1000;
            this.buffer = new short[this.bufferSamples];
            this.intervalMs = 50;

            this.audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION,
                                               sampleRate,
                                               AudioFormat.CHANNEL_IN_MONO,
                                               AudioFormat.ENCODING_PCM_16BIT,
                                               bufferSize);

            // On failure no onStarted is sent. released stays set, so later start and stop tasks
            // return at once.
            if (this.audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                this.release();
                notifyFinished(false);
                return;
            }
            notifyReady();
        }

        private final Runnable pollTask = new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                final AudioChunk chunk = readChunk();
                if (chunk != null) {                	
                    enqueue(chunk);
                }
                // readChunk may have released the device after a failed read, and then no further
                // poll may be scheduled.
                if (released) {
                    return;
                }
                pollHandler.postDelayed(this, intervalMs);
            }
        };
        
        /**
         * released is set first so that any queued poll or stop exits early. A null token clears
         * only this handler's messages, not tasks posted through recordHandler.
         */
        private void release() {
            this.released = true;
            if (this.audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                this.audioRecord.stop();
            }
            this.audioRecord.release();
            this.pollHandler.removeCallbacksAndMessages(null);
        }
        
        private AudioChunk readChunk() {
            if (this.released) {
                return null;
            }
            int readCount = 0;
            int remaining = this.bufferSamples;
            int totalRead = 0;
            do {
                if ((readCount = this.audioRecord.read(this.buffer, totalRead, remaining)) < 0) { 
                    break;
                }
                totalRead += readCount;
                remaining -= readCount;
            }
            while (remaining > 0);
            
            if (totalRead <= 0) {
            	NinaLog.logError(LOG_TAG, NativeReporter.a(59321));
                release();
                notifyFinished(false);
                return null;
            }

            final short[] output;
            // A short read is copied into an array of exact length. A full read is copied into
            // a new array of full length.
            if (totalRead < this.bufferSamples) {
            	NinaLog.logWarning(LOG_TAG, NativeReporter.a(59322) + this.bufferSamples + NativeReporter.a(59323) + totalRead);
                output = new short[totalRead];
                System.arraycopy(this.buffer, 0, output, 0, totalRead);
            }
            else {
                output = Arrays.copyOf(this.buffer, totalRead);
            }

            // Audio is still drained from the device while discarding, but no timing state
            // advances. The first kept chunk therefore starts the clock and is the one silenced.
            if (discarding) {
                return null;
            }

            if (samplesRead == 0) {
                // Back-dated by audioType.samplesToMs of the first chunk's sample count. Later chunks are
                // offset by the samples counted before them, so poll jitter does not shift their
                // times. samplesRead is an int, and at 16000 Hz it passes 2^31 after about 37
                // hours.
                this.startTimeMs = SystemClock.uptimeMillis() - audioType.samplesToMs(totalRead);
            }
            long eventTime = this.startTimeMs + audioType.samplesToMs(samplesRead);
            samplesRead += totalRead;
            // The first buffer is replaced with silence.
            if (this.silentBuffers > 0) {
                this.silentBuffers--;
                Arrays.fill(output, (short) 0);
            }
            return new AudioChunk(RecordingAudioSource.this.audioType, output, eventTime);
        }
    }
}
