/*
 * Plays text and SSML prompts through server-side synthesis, one at a time. synthesis queues a
 * prompt, and processQueue sends the head of the queue as a synthesis payload over the web socket.
 * The audio bytes that arrive go through process into an AudioTrack. A valid result then dequeues
 * that prompt, clears the track and sends the next one. stopPrompts empties the queue, drops
 * incoming audio and asks the server to stop. A Visualizer on the track's audio session turns
 * playback into energy levels for EnergyLevelListeners. isPlaying and currentAction are the shared
 * flags that decide whether the queue may advance.
 */
package com.ixnotec.translator;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.util.Log;

import com.ixnotec.logger.TLog;
import com.ixnotec.translator.ssml.SsmlObject;
import com.ixnotec.translator.synthesis.PlaybackListener;
import com.ixnotec.translator.synthesis.SynthesisValues;
import com.ixnotec.translator.synthesis.result.SynthesisCancelResult;
import com.ixnotec.translator.synthesis.result.SynthesisResult;
import com.ixnotec.translator.synthesis.result.SynthesisStopResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

class NinaSynthesisManager implements SynthesisResultListener {

	/**
	 * Keeps one streaming AudioTrack per prompt; the track is created on the first chunk of audio
	 * and released by clearTrack, stop or destroy.
	 */
	private class AudioPlayer {
		private static final int RECORDER_SAMPLE_RATE = 0;

		static {
			NativeReporter.initClass(AudioPlayer.class, 970);
		}

		private AudioTrack audioTrack;

		private AudioType audioType;

		private boolean shouldPlay;

		public void play(byte[] buffer) {


			// The format is read from the current synthesis settings on every call, but once a
			// track exists it keeps the rate and format it was created with.
			audioType = NinaMobileController.getInstance().getNinaSetting().getSynthesisValues().getAudioType();

			play(buffer, audioType.getFrequency(), audioType.getFormat());
		}

		public void play(byte[] buffer, int freq, int format) {

			// While shouldPlay is false (after stopPrompts), audio chunks are dropped without
			// creating a track.
			if (shouldPlay) {
				// The smallest buffer the platform allows for this rate and format, mono, is used
				// as the track's buffer size.
				int minSize = AudioTrack.getMinBufferSize(freq, AudioFormat.CHANNEL_OUT_MONO, format);

				if (audioTrack == null) {
					int audioStreamType = AudioManager.STREAM_MUSIC;
					int audioChannel = AudioFormat.CHANNEL_OUT_MONO;
					int audioMode = AudioTrack.MODE_STREAM;

					// Parameters: sample rate, number of channels, Audio format
					// (PCM/compressed). buffer
					// size, mode.
					audioTrack = new AudioTrack(audioStreamType, freq, audioChannel, format, minSize, audioMode);
					// Playback and the visualizer start only on a track that initialized; later
					// chunks reuse the same track.
					if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
						audioTrack.play();

						initVisualizer(audioTrack.getAudioSessionId());
					}

				}

				audioTrack.write(buffer, 0, buffer.length);
			}
		}

		private void initVisualizer(int track) {
			// Waveform capture runs at half the fastest rate the Visualizer allows, and FFT
			// capture is off.
			int samplingRate = Visualizer.getMaxCaptureRate();
			audioOutput = new Visualizer(track);

			audioOutput.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
				@Override
				public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {

				}

				@Override
				public void onWaveFormDataCapture(Visualizer visualizer, byte[] audioData, int samplingRate) {

					// The first waveform byte is mapped from the range -128..127 to 0..~1 and
					// scaled to a percentage: a byte of -128 gives 0, 0 gives 50, and 127 gives
					// about 99.6.
					float audioLevel = (audioData[0] + 128) / 256f;

					broadCastEnergyLevel(audioLevel * 100);
				}
			}, samplingRate / 2, true, false);

			audioOutput.setEnabled(true);
		}

		/**
		 * Releasing the visualizer first means no more energy levels are sent for a track that is
		 * being torn down.
		 */
		public void clearTrack() {
			stopEnergyLevel();
			stop();
		}

		/**
		 * Pauses and flushes queued audio before releasing, so nothing buffered plays after a
		 * stop; an IllegalStateException from the track is logged and swallowed.
		 */
		void destroy() {
			try {
				stopEnergyLevel();
				if (audioTrack != null) {
					audioTrack.pause();

				}

				if (audioTrack != null) {
					audioTrack.pause();
					audioTrack.flush();
					audioTrack.release();
					audioTrack = null;
				}
			} catch (IllegalStateException e) {
				TLog.e(e.getMessage());
			}

		}

		public boolean isPlaying() {
			return audioTrack != null && audioTrack.getPlayState() != 0
					&& audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
		}

		public void setShouldPlay(boolean shouldPlay) {
			this.shouldPlay = shouldPlay;
		}

		void stop() {
			if (audioOutput != null) {
				audioOutput.setEnabled(false);
				audioOutput.release();
				audioOutput = null;
			}

			if (audioTrack != null) {
				audioTrack.pause();
			}

			if (audioTrack != null) {
				// Stop is skipped on a track that is already stopped; release happens in either
				// case.
				if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
					try {
						audioTrack.stop();
					} catch (IllegalStateException e) {
						TLog.e(e.getMessage());
					}
				}
				audioTrack.release();
			}

			// Clearing the reference means the next play call builds a fresh track and visualizer.
			audioTrack = null;
		}

		void stopEnergyLevel() {
			if (audioOutput != null) {
				audioOutput.setEnabled(false);
				audioOutput.release();
				audioOutput = null;
			}
		}

	}

	private static final int SYNTHESIS_ACTION = 0;

	private static final int SYNTHESIS_STOP_ACTION = 0;
	private InterruptSetting interruptSetting;
	private boolean isPlaying;
	private final List<PlaybackListener> playbackListeners = new ArrayList<PlaybackListener>();

	private final List<EnergyLevelListener> energyLevelListeners = new ArrayList<EnergyLevelListener>();

	/**
	 * Set to 1 by synthesis and to 2 by stopPrompts; the queue advances, and server errors are
	 * forwarded, only while it is 1.
	 */
	private int currentAction = 1;

	/**
	 * Belongs to the outer class because AudioPlayer creates and releases it while the energy
	 * broadcast lives here.
	 */
	private Visualizer audioOutput = null;
	private final SynthesisQueue<Object> synthesisQueue;
	private AudioPlayer audioPlayer;

	static {
		NativeReporter.initClass(NinaSynthesisManager.class, 1210);
	}

	public NinaSynthesisManager() {
		synthesisQueue = new SynthesisQueue<Object>();
		audioPlayer = new AudioPlayer();
	}


	synchronized void playPrompt(String text) {

		synthesis(text);
	}

	synchronized void playPrompt(SsmlObject ssml) {

		synthesis(ssml);
	}

	/**
	 * @param context
	 *            context used to create the player
	 * @param resource
	 *            raw resource id of the prompt
	 */
	public void playPrompt(Context context, int resource) {
		// Plays a bundled resource on a local MediaPlayer, apart from the synthesis queue and the
		// socket.
		MediaPlayer player = null;
		try {
			// MediaPlayer.create returns null when it fails, so the next line throws, and the
			// catch block reports that as a playback error.
			player = MediaPlayer.create(context, resource);
			// The player releases itself when playback ends, so the caller holds no reference to
			// clean up.
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					if (mp != null) {
						mp.reset();
						mp.release();
					}
				}
			});
			player
					.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
						public boolean onError(MediaPlayer mp, int what, int extra) {
							if (mp != null) {
								mp.reset();
								mp.release();
							}

							return false;
						}
					});
			player.start();
		} catch (Exception e) {
			// Whatever the cause, listeners receive a SynthesisResult built from the exception, in
			// the same form as a server error.
			if (player != null) {
				player.reset();
				player.release();
			}

			SynthesisResult result = getCustomSynthesisError(e);
			broadcastPlaybackError(result);
		}

	}

	/**
	 * Every listener receives its own EnergyLevel object for the same reading.
	 */
	private void broadCastEnergyLevel(double energyLevel) {
		synchronized (energyLevelListeners) {
			for (EnergyLevelListener listener : energyLevelListeners) {
				listener.onEnergyLevel(new EnergyLevel(102, energyLevel));
			}
		}
	}

	/**
	 * Reads only the first error; both callers pass results that carry at least one.
	 */
	private void broadcastPlaybackError(SynthesisResult result) {
		synchronized (playbackListeners) {
			for (PlaybackListener listener : playbackListeners) {
				listener.onPlaybackError(result.getErrors()[0]);
			}
		}
	}

	private void broadcastPlaybackQueueEmpty() {
		synchronized (playbackListeners) {
			for (PlaybackListener listener : playbackListeners) {
				listener.onPlaybackQueueEmptied();
			}
		}
	}

	private void broadcastPlaybackStarted() {
		synchronized (playbackListeners) {
			for (PlaybackListener listener : playbackListeners) {
				listener.onPlaybackStarted();
			}
		}
	}

	private void broadcastPlaybackStopped() {
		synchronized (playbackListeners) {
			for (PlaybackListener listener : playbackListeners) {
				listener.onPlaybackStopped();
			}
		}
	}

	/**
	 * Builds a JSON document shaped like a server synthesis reply, with one error (code 1, the
	 * exception message) and the current session id. It then parses that through SynthesisResult,
	 * so local failures reach listeners through the same type as server failures.
	 */
	private SynthesisResult getCustomSynthesisError(Exception e) {

		final String COMMAND_NAME = NativeReporter.getString(19524);

		JSONObject obj = new JSONObject();
		try {
			JSONObject error = new JSONObject();
			error.put(NativeReporter.getString(19525), 1);
			error.put(NativeReporter.getString(19526), e.getLocalizedMessage());

			JSONArray errors = new JSONArray();
			errors.put(error);

			JSONObject commandObj = new JSONObject();
			commandObj.put(NativeReporter.getString(19527), true);
			commandObj.put(NativeReporter.getString(19528), NativeReporter.getString(19529));
			commandObj.put(NativeReporter.getString(19530), errors);

			JSONObject statusObj = new JSONObject();
			statusObj.put(NativeReporter.getString(19531), 1);
			statusObj.put(NativeReporter.getString(19532), NativeReporter.getString(19533));

			obj.put(NativeReporter.getString(19534), COMMAND_NAME);
			obj.put(NativeReporter.getString(19535), NinaMobileController
					.getInstance().getSessionId());
			obj.put(NativeReporter.getString(19536), statusObj);
			obj.put(COMMAND_NAME, commandObj);

		} catch (JSONException e1) {
			// On a JSON failure the partly built object is still parsed and returned.
			e1.printStackTrace();
		}

		SynthesisResult result = SynthesisResult.getInstance(obj.toString());
		result.parseResult();

		return result;

	}

	/**
	 * Reuses one InterruptSetting and overwrites its fields each time, so the stop message carries
	 * the session id current at send time.
	 */
	private String getStopPayload() {
		if (interruptSetting == null) {
			interruptSetting = new InterruptSetting();
		}

		interruptSetting.setAction(NativeReporter.getString(19537));
		interruptSetting.setCommandName(NativeReporter.getString(19538));
		interruptSetting.setId(NativeReporter.getString(19539));
		interruptSetting.setSessionId(NinaMobileController
				.getInstance().getSessionId());

		return interruptSetting.toString();
	}

	/**
	 * The settings object itself is updated in place, so its id and data stay at the last prompt
	 * sent.
	 */
	private SynthesisValues getTtsNinaPayload(Integer synthesisId, Object data) {

		SynthesisValues payload = NinaMobileController.getInstance().getNinaSetting().getSynthesisValues();
		payload.setId(String.valueOf(synthesisId));
		payload.setSessionId(NinaMobileController
				.getInstance().getSessionId());

		payload.setData(data);
		return payload;
	}

	private boolean isConnected() {
		return NinaMobileController
				.getInstance().getWebSocketInterface().getConnectionState() == 1
				&& NinaMobileController.getInstance().getNinaSessionManager()
				.getConnectionState() == 1;

	}

	private void log(String tag, String msg) {
		if (NinaMobileController.getInstance().debugLog()) {
			Log.i(tag, msg);
		}
	}

	private void onSpeechSynthesisResult(SynthesisResult result) {

		if (result.isValid()) {

			isPlaying = false;

			// Removes the prompt that just finished so that processQueue next sends the following
			// one.
			synthesisQueue.deQueue();

			broadcastPlaybackStopped();

			Log.i(NativeReporter.getString(19541), NativeReporter.getString(19540)
					+ result.toString());

			// Each prompt's audio gets its own track, so the next prompt starts on a fresh track
			// and visualizer.
			audioPlayer.clearTrack();

			// After stopPrompts the queue does not advance, even if a result arrives late.
			if (currentAction != 2) {

				processQueue();
			}
		}

	}

	/**
	 * Sends at most one prompt: nothing is sent while another is playing, the socket or session is
	 * down, or a stop is in force. A skipped prompt stays queued until synthesis or a result calls
	 * this again.
	 */
	private void processQueue() {

		if (synthesisQueue.isEmpty()) {
			isPlaying = false;
			broadcastPlaybackQueueEmpty();
			return;
		}
		if (isConnected() && !isPlaying
				&& currentAction == 1) {

			isPlaying = true;
			audioPlayer.setShouldPlay(true);

			broadcastPlaybackStarted();
			// The id is the queue's front value plus one; for example, a front of 0 gives id "1".
			Integer synthesisId = synthesisQueue.getFront() + 1;
			Object data = synthesisQueue.peek();

			String synthesisMessage = getTtsNinaPayload(synthesisId, data).toString();

			if (NinaMobileController.getInstance().debugLog()) {
				TLog.d(NativeReporter.getString(19542) + synthesisMessage);
			}

			NinaMobileController.getInstance().getWebSocketInterface().send(synthesisMessage);
		}

	}

	private void synthesis(Object data) {
		// Queuing a new prompt clears a previous stop, so processing resumes.
		currentAction = 1;

		synthesisQueue.enQueue(data);

		processQueue();
	}

	/**
	 * Empties the queue and stops local audio without sending a stop message to the server.
	 */
	void destroy() {
		synthesisQueue.empty();
		if (audioPlayer.isPlaying()) {
			audioPlayer.stop();
		}
	}

	public boolean hasStarted() {


		return isPlaying;
	}

	/**
	 * Clears the playing flag and notifies listeners, but leaves the queue as it is and does not
	 * send the next prompt.
	 */
	@Override
	public void onCancel(SynthesisCancelResult result) {

		isPlaying = false;

		broadcastPlaybackStopped();

		TLog.d(result.toString());
	}

	@Override
	public void onError(SynthesisResult result) {

		TLog.d(result.toString());
		// Errors that arrive after stopPrompts are logged only, not passed to listeners.
		if (currentAction == 1) {

			isPlaying = false;

			broadcastPlaybackError(result);
		}

	}

	@Override
	public void onResult(SynthesisResult result) {
		onSpeechSynthesisResult(result);

	}

	@Override
	public void onStop(SynthesisStopResult result) {

		TLog.d(result.toString());

	}

	/**
	 * Raw audio from the socket goes to the player, which drops it while shouldPlay is false.
	 */
	void process(byte[] data) {
		audioPlayer.play(data);
	}

	void registerEnergyLevelListener(EnergyLevelListener l) {
		synchronized (energyLevelListeners) {
			if (!energyLevelListeners.contains(l)) {
				energyLevelListeners.add(l);
			}
		}
	}

	void registerPlaybackListener(PlaybackListener l) {
		synchronized (playbackListeners) {
			if (!playbackListeners.contains(l)) {
				playbackListeners.add(l);
			}
		}
	}

	/**
	 * The order matters: currentAction is set first so late results cannot restart the queue, and
	 * shouldPlay is cleared before the track is destroyed so late audio chunks are dropped. The
	 * stop message goes out only if a prompt was in flight and the connection is up.
	 */
	void stopPrompts() {
		currentAction = 2;
		audioPlayer.setShouldPlay(false);
		audioPlayer.destroy();
		synthesisQueue.empty();

		if (isPlaying && isConnected()) {
			isPlaying = false;
			String message = getStopPayload();

			TLog.d(message);
			NinaMobileController.getInstance().getWebSocketInterface().send(message);
		}
		isPlaying = false;
	}

	void unregisterEnergyLevelListener(EnergyLevelListener l) {
		synchronized (energyLevelListeners) {
			energyLevelListeners.remove(l);
		}
	}

	void unregisterPlaybackListener(PlaybackListener l) {
		synchronized (playbackListeners) {
			playbackListeners.remove(l);
		}
	}

}
