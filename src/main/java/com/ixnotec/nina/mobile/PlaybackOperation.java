/*
 * Plays a request by opening an audio stream from the session adapter on the controller's handler
 * thread. A listener turns playback errors into rejection of the shared deferred. getAudioSource
 * blocks the caller until the handler thread has created the stream, then hands the stream back
 * once. Each error also reports whether the prompt player was idle at the time.
 */
package com.ixnotec.nina.mobile;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.nina.mobile.listeners.PlaybackError;
import com.ixnotec.nina.mobile.listeners.PlaybackStopped;

import java.util.concurrent.CountDownLatch;

import strings.E;

class PlaybackOperation extends PlaybackRequest {
	private final static String tag = SystemInfo2.withDebugPrefix(E.a(1557));

	static String tag() {
		return PlaybackOperation.tag;
	}

	private RequestFactory requestBuilder = new RequestFactory();

	final NinaMobileConnection controller;

	final String voice;

	final String language;

	final String topic;

	public PlaybackOperation(NinaMobileConnection controller, String language, InputType2 player, String voice, String topic,
			DeferredObject<PlaybackStopped, PlaybackError, Object> deferred) {
		super(player, deferred);
		this.controller = controller;
		this.language = language;
		// Only onError of this listener settles the deferred; onResult just logs and onFinished
		// does nothing.
		this.listener2 = new PlaybackListener2(deferred);
		this.voice = voice;
		this.topic = topic;
	}

	static class PlaybackListener2 implements com.ixnotec.dragon.toolkit.b.recognizer.Recognizer.RecognizerListener {
		private final DeferredObject<PlaybackStopped, PlaybackError, Object> deferred;

		@Override
		public void onError(com.ixnotec.dragon.toolkit.recognition.Parameter2 error) {
			RequestFactory din = new RequestFactory();
			final com.ixnotec.dragon.toolkit.recognition.Parameter2 param = error;
			String message = din.getErrorMessage(param);
			message += E.a(28755) + param.getValue() + E.a(28755) + param.getType();
			NinaLog.logError(tag(), E.a(28756) + deferred.getId() + E.a(28757) + message);

			// With no prompt player available, the error reports idle as true.
			boolean isback = true;
			final PromptPlayer promptPlayer = NinaMobileController.getInstance().getPromptPlayer();
			if (promptPlayer != null) {
				isback = promptPlayer.isIdle();
			}

			// Rejection is ignored if the deferred has already settled, so repeated errors report
			// only the first one.
			deferred.reject(new PlaybackError(deferred.getId(), PlaybackError.Reason.OTHER, null, error.getType(),
					isback));

		}

		@Override
		public void onResult() {
			NinaLog.logDebug(tag(), E.a(28758) + deferred.getId() + E.a(28759));
		}

		/** Nothing to do */
		@Override
		public void onFinished() {
		}

		/**
		 * Constructor for a session
		 * 
		 * @param deferred Callback for completion
		 */
		public PlaybackListener2(DeferredObject<PlaybackStopped, PlaybackError, Object> deferred) {
			this.deferred = deferred;
		}
	}

	/** Stream handed over from the handler thread to getAudioSource() */
	private com.ixnotec.dragon.toolkit.audio.AudioStream<AudioChunk> audioStream;

	/** Support listener */
	private com.ixnotec.dragon.toolkit.b.recognizer.Recognizer.RecognizerListener listener2;

	@Override
	public com.ixnotec.dragon.toolkit.audio.AudioStream<AudioChunk> getAudioSource() {
		NinaLog.logDebug(tag, E.a(1558));

		final com.ixnotec.dragon.toolkit.b.recognizer.RecognizerConfig config = requestBuilder.createAudioRequest(listener.getId(), language,
				this.player, voice, topic, controller.getOutputCodec());
		final CountDownLatch latch = new CountDownLatch(1);
		controller.getHandler().post(new Runnable() {
			// This field initializer runs when the Runnable is built, so getSessionAdapter is
			// called on the caller's thread; only recognize runs on the handler thread.
			com.ixnotec.dragon.toolkit.b.recognizer.Recognizer recognizer = controller.getSessionAdapter();

			@Override
			public void run() {
				NinaLog.logDebug(tag(), E.a(38448));
				audioStream = recognizer.recognize(config, listener2);
				latch.countDown();
			}
		});
		try {
			// The latch both waits for the posted work and makes the audioStream write from the
			// handler thread visible here; an interruption returns null instead of a stream.
			latch.await();
		} catch (InterruptedException e) {
			return null;
		}

		com.ixnotec.dragon.toolkit.audio.AudioStream<AudioChunk> retVal = audioStream;
		// Cleared so that a stream is returned only by the call that created it.
		audioStream = null;
		NinaLog.logDebug(tag, E.a(1559) + retVal);
		return retVal;
	}
}
