package com.ixnotec.dragon.toolkit.audio;

import android.media.AudioTrack;

/**
 * Plays a stream of 16-bit PCM chunks on an Android AudioTrack of the given stream type, and tells
 * its level listener the level of the audio as it plays, one reading per interval.
 */
public class AudioTrackPlayer extends AudioListener<AudioChunk> implements AudioSource<AudioChunk> {

    /** Told when playback starts and when the stream has played out or playback was stopped. */
    public interface Listener {
        void onStarted(AudioTrackPlayer player);

        void onStopped(AudioTrackPlayer player);
    }

    private final int streamType;
    private final AudioFormat format;
    private final AudioLevelListener levelListener;
    private final int levelIntervalMs;
    private AudioStream<AudioChunk> source;
    private Listener listener;
    private AudioTrack track;
    private int sinceLevelMs;
    private int framesWritten;
    private int bufferFrames;
    private boolean playingOut;

    public AudioTrackPlayer(int streamType, AudioFormat format, AudioLevelListener levelListener, int levelIntervalMs) {
        this.streamType = streamType;
        this.format = format;
        this.levelListener = levelListener;
        this.levelIntervalMs = levelIntervalMs;
    }

    @Override
    public synchronized void connectAudioSource(AudioStream<AudioChunk> source) {
        disconnectAudioSource();
        this.source = source;
        source.addListener(this);
    }

    public synchronized void disconnectAudioSource() {
        if (source != null) {
            source.removeListener(this);
            source = null;
        }
    }

    /** Starts the track and plays what the source holds already; the rest plays as it comes. */
    @SuppressWarnings("deprecation")
    public synchronized void start(Listener listener) {
        this.listener = listener;
        int bufferSize = AudioTrack.getMinBufferSize(format.sampleRate, android.media.AudioFormat.CHANNEL_OUT_MONO,
                android.media.AudioFormat.ENCODING_PCM_16BIT);
        track = new AudioTrack(streamType, format.sampleRate, android.media.AudioFormat.CHANNEL_OUT_MONO,
                android.media.AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, format.sampleRate / 5), AudioTrack.MODE_STREAM);
        bufferFrames = Math.max(bufferSize, format.sampleRate / 5) / 2;
        framesWritten = 0;
        playingOut = false;
        track.play();
        listener.onStarted(this);
        if (source != null) {
            chunksAvailable(source);
        }
    }

    /** Stops the track at once; the listener is told, as when the stream plays out. */
    public synchronized void stop() {
        if (track == null) {
            return;
        }
        track.stop();
        track.release();
        track = null;
        Listener stopped = listener;
        listener = null;
        if (stopped != null) {
            stopped.onStopped(this);
        }
    }

    /** Lets what was written play out, then stops as {@link #stop()} does. */
    private void playOut() {
        if (playingOut) {
            return;
        }
        playingOut = true;
        final AudioTrack playing = track;
        if (framesWritten <= playing.getPlaybackHeadPosition()) {
            stop();
            return;
        }
        playing.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(AudioTrack t) {
                synchronized (AudioTrackPlayer.this) {
                    if (track == playing) {
                        stop();
                    }
                }
            }

            @Override
            public void onPeriodicNotification(AudioTrack t) {
            }
        });
        playing.setNotificationMarkerPosition(framesWritten);
        playing.write(new short[bufferFrames], 0, bufferFrames);
    }

    @Override
    public synchronized void chunksAvailable(AudioStream<AudioChunk> stream) {
        if (track == null || stream != source) {
            return;
        }
        for (AudioChunk chunk = stream.pull(this); chunk != null; chunk = stream.pull(this)) {
            if (chunk.samples == null) {
                continue;
            }
            framesWritten += Math.max(track.write(chunk.samples, 0, chunk.samples.length), 0);
            sinceLevelMs += chunk.durationMs;
            if (levelListener != null && sinceLevelMs >= levelIntervalMs) {
                sinceLevelMs = 0;
                levelListener.onLevel(chunk.level(), chunk.speechState == SensorSampleRequest.SpeechState.SPEECH);
            }
        }
        if (!stream.isActive() && stream.isEmpty()) {
            playOut();
        }
    }

    @Override
    public void framesDropped(AudioStream<AudioChunk> stream) {
    }

    @Override
    public synchronized void sourceClosed(AudioStream<AudioChunk> stream) {
        if (stream == source) {
            chunksAvailable(stream);
            if (track != null) {
                playOut();
            }
        }
    }
}
