package com.ixnotec.nina.mobile;

import android.content.Context;
import android.os.Handler;

import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.elvis.ElvisError;
import com.ixnotec.dragon.toolkit.elvis.ElvisRecognizer;
import com.ixnotec.dragon.toolkit.elvis.ElvisResult;
import com.ixnotec.dragon.toolkit.elvis.WakeupParam;
import com.ixnotec.dragon.toolkit.file.FileManager;
import com.ixnotec.nina.mobile.listeners.WakeupWord;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import strings.E;

/**
 * Runs ELVIS in the background continuously listening for a limited listen of keywords.
 */
class WakeupController {
	private static final String tag = SystemInfo2.withDebugPrefix(E.a(22192));

	private final RecognizerFactory factory;

	private final Handler handler;

	private final Observer observer;

	private final WakeupWordConfig config;

	private ElvisRecognizer recognizer;

	private volatile boolean ready = false;

	/** setKeywords */
	private WakeupParam wakeupParam = null;

	/** startup/stopWakeup() */
	private RecordingAudioSource session = null;

	/** Whether the recognizer finished loading */
	boolean isReady() {
		return ready;
	}

	/**
	 * Store the dependencies; initialize() loads the ELVIS resources.
	 */
	WakeupController(Observer callback, RecognizerFactory factory, WakeupWordConfig config) {
		this.observer = callback;
		this.factory = factory;
		this.config = config;
		this.handler = factory.createHandler();
	}

	/** Choose sample rate to record wakeup word with */
	AudioFormat selectSampleRate() {
		AudioFormat sampleRate;
		switch (config.getSampleRate()) {
			case 8000:
				sampleRate = AudioFormat.PCM_8K;
				break;
			case 16000:
				sampleRate = AudioFormat.PCM_16K;
				break;
			default:
				throw new IllegalStateException(E.a(22194));
		}
		return sampleRate;
	}

	/** Convenience class to create Elvis dependencies */
	static class RecognizerFactory {
		private final Context context;

		/** Create a new Recognizer to listen for wakeup keywords */
		ElvisRecognizer createRecognizer() {
			return ElvisRecognizer.createElvisRecognizer(new FileManager(context, E.a(33414), E.a(33415)));
		}

		/** Create a CountDownLatch for initialize() to wait on */
		CountDownLatch createLatch() {
			return new CountDownLatch(1);
		}

		/** Build the handler the recognizer work is posted to */
		Handler createHandler() {
			return new HandlerProvider().getHandler();
		}

		/** Create a recording AudioSource */
		RecordingAudioSource createSession(AudioFormat srRate, RecordingAudioSource.Listener audioSourceListener) {
			return new RecordingAudioSource(srRate, audioSourceListener);
		}

		/**
		 * Convenience constructor
		 *
		 * @param context - Android application or service context
		 */
		RecognizerFactory(Context context) {
			this.context = context;
		}

		WakeupParam.Builder createParamBuilder(List<String> keywords) {
			return new WakeupParam.Builder(keywords);
		}
	}

	/** Audio source events; none of them is acted on */
	final RecordingAudioSource.Listener sessionListener = new RecordingAudioSource.Listener() {
		@Override
		public void onStopped() {
		}

		@Override
		public void onStarted() {
		}

		@Override
		public void onAudioFinished() {
		}

		@Override
		public void onError() {
		}
	};

	final ElvisRecognizer.ResultListener resultListener = new ElvisRecognizer.ResultListener() {

		@Override
		public void onResult(ElvisResult result) {
			NinaLog.logDebug(tag, E.a(30145));
			final String miscLogging = result.getMiscLogging();
			if (miscLogging != null) {
				NinaLog.logVerbose(tag, E.a(30146) + miscLogging);
			}

			final JSONObject rawResult = result.getRawResult();
			String keyword = null;
			if (rawResult != null) {
				NinaLog.logVerbose(tag, E.a(30147) + rawResult.toString());

				// take the first keyword of the first result
				try {
					keyword = rawResult.getJSONArray(E.a(30148)).getJSONObject(0).getJSONArray(E.a(30149)).getJSONObject(0)
							.getString(E.a(30150));
				} catch (JSONException e) {
					NinaLog.logWarning(tag, E.a(30151) + e.toString());
				}

			}
			observer.notifyWakeupWord(new WakeupWord(keyword));

			if (null != session) {
				session.stopRecording();
				session = null;
			}
		}

		@Override
		public void onError(ElvisError error) {
			final String reason = error.getReason();
			final int reasonCode = error.getReasonCode();
			NinaLog.logDebug(tag, E.a(30142) + reasonCode + E.a(30143) + reason);
			if (2 != reasonCode)
				NinaLog.logWarning(tag, E.a(30144) + reason);

			if (null != session) {
				session.stopRecording();
				session = null;
			}
		}
	};


	/**
	 * Load elvis resources.
	 */
	void initialize() {
		final CountDownLatch latch = factory.createLatch();
		final ElvisRecognizer.InitializeListener listener = new ElvisRecognizer.InitializeListener() {
			@Override
			public void onLoaded(ElvisRecognizer recognizer, boolean success) {
				NinaLog.logVerbose(tag, E.a(30124) + success);
				ready = success;
				latch.countDown();
			}
		};

		Runnable init = new Runnable() {
			public void run() {
				recognizer = factory.createRecognizer();
				recognizer.initialize(config.getRecognizerConfig(), E.a(30097), listener);
			}
		};
		handler.post(init);
		try {
			latch.await();
		} catch (InterruptedException e) {
			NinaLog.logWarning(tag, E.a(22193));
		}
	}

	/**
	 * Build the wakeup parameters for the given keywords.
	 */
	void setKeywords(final String[] keywords) {
		final List<String> keywordList = Arrays.asList(keywords);
		final WakeupParam.Builder wakeupParamBuilder = factory.createParamBuilder(keywordList);
		wakeupParamBuilder.setMode(WakeupParam.WakeupMode.WAKEUP_SNAP);
		wakeupParamBuilder.setPenalty(-30);

		wakeupParam = wakeupParamBuilder.build();
	}

	/**
	 * Toggle on the recognizer.
	 * 
	 * Fires off microphone recording and sends data to ELVIS until a result is
	 * detected, or cancelled.
	 */
	void startWakeup() {
		Runnable wakeupTurnOn = new Runnable() {
			public void run() {
				if (null != session) {
					return;
				}

				final AudioFormat srRate = selectSampleRate();
				session = factory.createSession(srRate, WakeupController.this.sessionListener);
				recognizer.startWakeupMode(session, wakeupParam, null, WakeupController.this.resultListener);

				if (null != session) {
					NinaLog.logError(tag, E.a(32569));
					session.start();
				}
			}
		};
		this.handler.post(wakeupTurnOn);
	}

	/**
	 * Stops the listener and ends the hotword state.
	 */
	void stopWakeup() {
		Runnable stop = new Runnable() {
			public void run() {
				if (null != session) {
					recognizer.stopListening();
					session.stopRecording();
					session = null;
				}
			}
		};
		this.handler.post(stop);
	}

	/**
	 * Close listener and call release()
	 */
	void release() {
		Runnable release = new Runnable() {
			public void run() {
				if (null != session) {
					recognizer.stopListening();
					session.stopRecording();
					session = null;
				}
				if (isReady()) {
					recognizer.release();
					ready = false;
				}
			}
		};
		this.handler.post(release);
	}

	/**
	 * Whether the given config differs from the current one
	 */
	boolean configChanged(WakeupWordConfig other) {
		return (null == other ? (null != config) : !other.isSameAs(config));
	}
}
