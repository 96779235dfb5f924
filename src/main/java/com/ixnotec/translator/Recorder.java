/*
 * Single shared microphone recorder: start() runs an AsyncTask whose background thread opens an
 * AudioRecord on the voice-recognition source and reads fixed-size chunks until the task is
 * cancelled. Each chunk goes to the one AudioCollectionListener, and a level derived from it goes
 * to the energy level listeners. mState moves to RECORDING in onPreExecute and back to IDLE in
 * onCancelled or onPostExecute. stopRecording(), called both from outside and from the background
 * thread, stops and releases the AudioRecord and cancels the task, which ends the read loop;
 * buffer and mAudioRecord are shared across those threads.
 */
package com.ixnotec.translator;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.util.Log;

import com.ixnotec.translator.recognition.AudioCollectionListener;
import com.ixnotec.translator.recognition.RecordingListener;

import java.util.ArrayList;
import java.util.List;

import strings.NativeReporter;

/**
 *  Captures audio from the device microphone for speech recognition requests.
 */
class Recorder {
    private static final String TAG = null;

    private static final int AUDIO_FORMAT = 0;
    private static final int SAMPLE_SIZE_IN_BYTES = 0;
    private static final int SOURCE_TYPE = 0;
    private static final int CHANNEL_IN = 0;
    private static final int BUFFER_LENGTH_IN_MS = 0;
    private static final int CHUNK_LENGTH_IN_MS = 0;

    static {
        NativeReporter.register(Recorder.class, 291);
    }

    private AsyncTask<Void, Void, Void> mRecordingAsyncTask;
    /**
     * IDLE lets start() proceed; RECORDING makes start() log and return.
     */
    private State mState = State.IDLE;

    enum State {
        IDLE, RECORDING
    }
    private final List<EnergyLevelListener> energyLevelListeners = new ArrayList<>();
    private final List<RecordingListener> recordingListeners = new ArrayList<>();
    /**
     * Single slot, not a list; registerAudioCollectionListener overwrites it.
     */
    private AudioCollectionListener audioCollectionListener;

    /**
     * Reused for every read; the audio collection listener receives this same array, which the
     * next read overwrites.
     */
    private byte[] buffer;
    private int readBufferSize;

    private AudioRecord mAudioRecord;
    private AudioCalculator audioCalculator = new AudioCalculator();

    private void broadCastRecordingError() {
        synchronized (recordingListeners) {
            for (RecordingListener recordingListener : recordingListeners) {
                recordingListener.onRecordingError();
            }
        }
    }

    private void broadcastAudioBuffer() {
        if(this.audioCollectionListener != null) {
            this.audioCollectionListener.onAudioCollected(buffer);
        }
    }

    private void broadcastEnergyLevel(double value) {
        synchronized (energyLevelListeners) {
            for (EnergyLevelListener energyLevelListener : energyLevelListeners) {
                energyLevelListener.onEnergyLevel(new EnergyLevel(101, value));
            }
        }
    }

    private void broadcastRecordingStarted() {
        synchronized (recordingListeners) {
            for (RecordingListener recordingListener : recordingListeners) {
                recordingListener.onRecordingStarted();
            }
        }
    }

    private void broadcastRecordingStopped() {
        synchronized (recordingListeners) {
            for (RecordingListener recordingListener : recordingListeners) {
                recordingListener.onRecordingStopped();
            }
        }
    }

    /**
     * Energy is computed only for a positive byte count, so a read that returns 0 or an error code
     * yields no energy event; the value sent is the square root of what AudioCalculator reports
     * for the whole buffer.
     */
    private void calculateAmplitude(int read) {
        if(read > 0) {
            audioCalculator.setBytes(this.buffer);
            broadcastEnergyLevel(Math.sqrt(audioCalculator.getAmplitude()));
        }
    }

    boolean isRecording() {
        return mState == State.RECORDING;
    }

    private void log(String tag, String message) {
        if(NinaMobileController.getInstance().debugLog()) Log.i(tag, message);
    }

    private static Recorder recorder = null;
    private Recorder() {
    }
    /**
     * Creates the single instance lazily on the first call; later calls return the same object.
     */
    static Recorder getService() {
        if(recorder == null) {
            synchronized (Recorder.class) {
                if(recorder == null) {
                    recorder = new Recorder();
                }
            }
        }
        return recorder;
    }

    /**
     * Replaces any previous audio collection listener rather than adding to it.
     */
    void registerAudioCollectionListener(AudioCollectionListener audioCollectionListener) {
        this.audioCollectionListener = audioCollectionListener;
    }
    void unregisterAudioCollectionListener(AudioCollectionListener audioCollectionListener) {
    }
    /**
     * Register methods ignore duplicates by equals; each list is locked while it is changed and
     * while it is broadcast.
     */
    void registerEnergyLevelListener(EnergyLevelListener energyLevelListener) {
        synchronized (energyLevelListeners) {
            if(!energyLevelListeners.contains(energyLevelListener)) {
                energyLevelListeners.add(energyLevelListener);
            }
        }
    }
    void unregisterEnergyLevelListener(EnergyLevelListener energyLevelListener) {
        synchronized (energyLevelListeners) {
            energyLevelListeners.remove(energyLevelListener);
        }
    }
    void registerRecordingListener(RecordingListener recordingListener) {
        synchronized (recordingListeners) {
            if(!recordingListeners.contains(recordingListener)) {
                recordingListeners.add(recordingListener);
            }
        }
    }
    void unregisterRecordingListener(RecordingListener recordingListener) {
        synchronized (recordingListeners) {
            recordingListeners.remove(recordingListener);
        }
    }

    @SuppressLint("StaticFieldLeak")
    void start(AudioType audioType) {
        // A second start() while recording only logs; onPreExecute, which sets RECORDING, runs
        // inside execute() before start() returns, so calls right after it also see RECORDING.
        if (mState != State.IDLE) {
            log(NativeReporter.getString(39462), NativeReporter.getString(39463));
            return;
        }

        mRecordingAsyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                android.os.Process
                        .setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

                // Picks the buffer size: the platform minimum when it is valid and larger than the
                // default, otherwise the default of frequency*800/1000 bytes. Example: at 16000 Hz
                // the default is 12800, so a reported minimum of 1280 gives 12800, and an error
                // code also falls back to 12800.
                final int minBufferSize = AudioRecord
                        .getMinBufferSize(audioType.getFrequency(),
                                AudioFormat.CHANNEL_IN_MONO,
                                AudioFormat.ENCODING_PCM_16BIT);
                // 800 ms of audio
                final int defaultBufferSize = audioType.getFrequency()
                        * 800 / 1000;
                final int bufferSize;

                if ((minBufferSize != AudioRecord.ERROR)
                        && (minBufferSize != AudioRecord.ERROR_BAD_VALUE)
                        && (minBufferSize > defaultBufferSize)) {
                    bufferSize = minBufferSize;
                } else {
                    bufferSize = defaultBufferSize;
                }

                mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION,
                        audioType.getFrequency(), AudioFormat.CHANNEL_IN_MONO, audioType.getFormat(),
                        bufferSize);

                // If the AudioRecord could not be initialized, stopRecording() releases it and
                // cancels this task, so listeners get onRecordingError from this thread and later
                // onRecordingStopped from onCancelled.
                if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    log(NativeReporter.getString(60308), NativeReporter.getString(60309));
                    stopRecording();
                    broadCastRecordingError();
                } else {
                    try {
                        log(NativeReporter.getString(60308), NativeReporter.getString(60310));

                        // 100 ms chunks
                        readBufferSize = 100
                                * audioType.getFrequency() / 1000;
                        // readBufferSize is frequency*100/1000 bytes, for example 1600 at 16000
                        // Hz; the array is sized to it once and refilled on each pass.
                        buffer = new byte[readBufferSize];
                        mAudioRecord.startRecording();

                        // Loops until cancel() is called on the task; each pass blocks in read()
                        // for up to one buffer, then hands the buffer on and only afterwards
                        // computes its energy.
                        while (!isCancelled()) {
                            final int read = mAudioRecord
                                    .read(buffer, 0,
                                            buffer.length);
                            broadcastAudioBuffer();
                            calculateAmplitude(read);
                        }

                    } catch (NullPointerException | IndexOutOfBoundsException e) {
                        log(NativeReporter.getString(60308), NativeReporter.getString(60311) + e);
                        broadCastRecordingError();
                    } finally {
                        // Releases and clears the AudioRecord however the loop ends;
                        // stopRecording() then finds no recorder and only cancels the task if it
                        // is still referenced, so onCancelled runs in place of onPostExecute and
                        // broadcasts recording stopped.
                        final AudioRecord audioRecord = mAudioRecord;
                        if (audioRecord != null) {
                            audioRecord.release();
                        }
                        mAudioRecord = null;
                        stopRecording();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                mState = State.IDLE;
                mRecordingAsyncTask = null;
            }

            // Runs on the UI thread after a cancelled task's doInBackground returns; it resets the
            // state, drops the task reference and tells recording listeners the recording stopped.
            @Override
            protected void onCancelled() {
                if (mState == State.RECORDING) {
                    log(NativeReporter.getString(60312), NativeReporter.getString(60313));
                    mState = State.IDLE;
                } else {
                    log(NativeReporter.getString(60312), NativeReporter.getString(60314));
                }
                mRecordingAsyncTask = null;
                broadcastRecordingStopped();
            }

            // Announces the start before the background thread opens the microphone, so a listener
            // can get onRecordingStarted followed by onRecordingError.
            @Override
            protected void onPreExecute() {
                broadcastRecordingStarted();
                mState = State.RECORDING;
            }
        };

        mRecordingAsyncTask.execute();
    }

    /**
     * Can be called more than once, since each step checks for null first and a second call only
     * logs; cancel(true) also interrupts the background thread.
     */
    void stopRecording() {
        Log.d(NativeReporter.getString(39464), NativeReporter.getString(39465));
        if(mAudioRecord != null && mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            mAudioRecord.stop();
        }

        if(mAudioRecord != null) {
            mAudioRecord.release();
            mAudioRecord = null;
        }

        if (mRecordingAsyncTask != null) {
            mRecordingAsyncTask.cancel(true);
            mRecordingAsyncTask = null;
        }

    }
}
