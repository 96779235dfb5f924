/*
 * Plays prompt requests one at a time on a dedicated worker thread. enqueue adds requests to a
 * blocking queue. The worker takes each request, hands raw-resource files to a MediaPlayer wrapper
 * and streamed audio to an AudioTrackPlayer wrapper driven through the given Handler, then blocks
 * until the request's deferred is resolved or rejected before stopping that player. stop() marks a
 * stop in progress, queues a shared sentinel behind pending requests and halts both players; the
 * worker resolves each request ahead of the sentinel as stopped and releases the stop when it
 * reaches the sentinel. An idle latch lets awaitIdle callers block until the queue drains.
 */
package com.ixnotec.nina.mobile;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Handler;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioLevelListener;
import com.ixnotec.nina.mobile.listeners.EnergyLevel;
import com.ixnotec.nina.mobile.listeners.PlaybackError;
import com.ixnotec.nina.mobile.listeners.PlaybackStarted;
import com.ixnotec.nina.mobile.listeners.PlaybackStopped;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

import strings.E;

/**
 * <p/>
 * Stoppable player for audio. File playback is routed directly to the media player. Streamed audio is routed
 * through the audio stream player.
 */
/* package */class PromptPlayer
{

	/**
	 * Marker queued by stop(); the worker compares by identity against the single static instance
	 * and never plays it.
	 */
	private static class SentinelItem extends PlaybackRequest
	{
		public SentinelItem()
		{
			super(null, null);
		}

		@Override
		public com.ixnotec.dragon.toolkit.audio.AudioStream<AudioChunk> getAudioSource()
		{
			return null;
		}
	}

	/**
	 * Counts the latch down on any result. The worker registers one as both done and fail
	 * callback, so either outcome wakes it; with a count of one, a second call has no effect.
	 */
	static class LatchListener<T> implements ResultListener<T>
	{
		private final CountDownLatch latch;

		LatchListener(CountDownLatch latch)
		{
			this.latch = latch;
		}

		@Override
		public void onResult(T result)
		{
			latch.countDown();
		}
	}

	/**
	 * Loops processNext until an InterruptedException escapes it, which happens after shutdown()
	 * interrupts the thread.
	 */
	static class QueueWorker extends Thread
	{
		PromptPlayer owner;

		public QueueWorker(PromptPlayer owner)
		{
			super(E.a(30926));
			this.owner = owner;
		}

		@Override
		public void run()
		{
			NinaLog.logInfo(PromptPlayer.logTag, E.a(30927));
			for (;;)
			{
				try
				{
					owner.processNext();
				} catch (InterruptedException e)
				{
					NinaLog.logInfo(PromptPlayer.logTag, E.a(30928));
					break;
				}
			}
		}
	}

	/**
	 * Plays streamed requests through one AudioTrackPlayer, built on demand and kept until
	 * stopSource or detachSource clears it. Connection runs on the Handler's thread while
	 * stopSource runs on the worker or in stop(); synchronized methods keep them from
	 * interleaving.
	 */
	static class AudioStreamPlayer
	{
		/**
		 * Forwards one request's player events to its deferred: start as progress, energy levels
		 * as progress, and stop as resolution.
		 */
		static final class StreamListener implements com.ixnotec.dragon.toolkit.audio.AudioTrackPlayer.Listener, AudioLevelListener
		{
			PlaybackRequest item;
			PromptPlayer owner;
			boolean started;

			@Override
			public void onStarted(com.ixnotec.dragon.toolkit.audio.AudioTrackPlayer stream)
			{
				NinaLog.logDebug(logTag, E.a(36148));
				item.listener.notifyProgress(new PlaybackStarted(item.listener.getId()));
				started = true;
			}

			@Override
			public void onLevel(float energy, boolean speaking)
			{
				// Levels arriving before onStarted or after onStopped are dropped.
				if (!started)
					return;
				item.listener.notifyProgress(new EnergyLevel(item.listener.getId(), EnergyLevel.Source.PROMPT_PLAYBACK, energy));
			}

			@Override
			public void onStopped(com.ixnotec.dragon.toolkit.audio.AudioTrackPlayer stream)
			{
				NinaLog.logDebug(logTag, E.a(36149));
				item.listener.resolve(new PlaybackStopped(item.listener.getId(), owner.isIdle()));
				started = false;
			}

			public StreamListener(PlaybackRequest item, PromptPlayer owner)
			{
				super();
				this.item = item;
				this.owner = owner;
				started = false;
			}
		}

		private com.ixnotec.dragon.toolkit.audio.AudioTrackPlayer audioSource;
		StreamListener listener;
		PromptPlayer owner;
		Handler handler;

		public synchronized void detachSource()
		{
			audioSource = null;
		}

		public synchronized void stopSource()
		{
			if (audioSource != null)
			{
				NinaLog.logVerbose(logTag, E.a(30940));
				audioSource.disconnectAudioSource();
				NinaLog.logVerbose(logTag, E.a(30941));
				audioSource.stop();
				NinaLog.logDebug(logTag, E.a(30942));
				// Clearing the field makes the next connectItem build a new player; since the
				// worker calls this after every streamed request, each one gets its own player
				// with the current format.
				audioSource = null;
			}
		}

		public void postItem(final PlaybackRequest request)
		{
			// Replaced before posting because connectItem reads the field when it creates and
			// starts the player.
			listener = new StreamListener(request, owner);
			handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					connectItem(request);
				}
			});
		}

		synchronized void createSource(int stream, com.ixnotec.dragon.toolkit.audio.AudioFormat fmt)
		{
			NinaLog.logDebug(PromptPlayer.logTag, E.a(30938));
			audioSource = new com.ixnotec.dragon.toolkit.audio.AudioTrackPlayer(stream, fmt, listener, 50);
			NinaLog.logDebug(PromptPlayer.logTag, E.a(30939));
		}

		synchronized void connectItem(PlaybackRequest request)
		{
			// A stop that began after posting resolves the request unplayed, which also releases
			// the worker waiting on its latch.
			if (owner.isStopping())
			{
				request.listener.resolve(new PlaybackStopped(request.listener.getId(), owner.isIdle()));
				return;
			}
			NinaMobileController ctl = NinaMobileController.getInstance();
			com.ixnotec.dragon.toolkit.audio.AudioFormat dlgFmt = ctl.getDialogConnection().getOutputCodec();
			NinaLog.logDebug(PromptPlayer.logTag, E.a(30943) + dlgFmt.sampleRate + E.a(30944) + dlgFmt.encoding);
			com.ixnotec.dragon.toolkit.audio.AudioStream<AudioChunk> stream = request.getAudioSource();
			// Speex output is given to the player as PCM of matching rate, with the stream wrapped
			// in a decoder filter: SPEEX_16K maps to PCM_16K and every other Speex format to
			// PCM_8K.
			if (dlgFmt.encoding == com.ixnotec.dragon.toolkit.audio.AudioFormat.Encoding.SPEEX)
			{
				// Speex audio is decoded before it reaches the player
				dlgFmt = (dlgFmt == com.ixnotec.dragon.toolkit.audio.AudioFormat.SPEEX_16K) ? com.ixnotec.dragon.toolkit.audio.AudioFormat.PCM_16K : com.ixnotec.dragon.toolkit.audio.AudioFormat.PCM_8K;
				NinaLog.logDebug(PromptPlayer.logTag, E.a(30945));
				com.ixnotec.dragon.toolkit.audio.filters.TransformFilter<AudioChunk, AudioChunk> decoder = new com.ixnotec.dragon.toolkit.audio.filters.SpeexDecoderFilter();
				decoder.setInput(stream);
				stream = decoder;
			}
			// Built with the configured output stream and the format as adjusted above.
			if (audioSource == null)
			{
				NinaSettings settings = ctl.getNinaSettings();
				createSource(settings.getAudioOutputStream(), dlgFmt);
			}
			audioSource.connectAudioSource(stream);
			audioSource.start(listener);
		}

		public AudioStreamPlayer(PromptPlayer owner, Handler handler)
		{
			this.owner = owner;
			this.handler = handler;
		}
	}

	/**
	 * Plays one raw resource at a time with a new MediaPlayer each time, reporting start,
	 * completion and errors on the request's deferred.
	 */
	static class MediaFilePlayer
	{
		MediaPlayer player;
		DeferredObject<PlaybackStopped, PlaybackError, Object> listener;
		Resources resources;
		PromptPlayer owner;

		private synchronized void notifyStarted()
		{
			listener.notifyProgress(new PlaybackStarted(listener.getId()));
		}

		/**
		 * Runs on the worker thread through prepare() and start(); completion and error callbacks
		 * come later. If setup throws an Exception, the player is released and the deferred
		 * rejected with EXCEPTION, so the worker's wait ends either way.
		 */
		public synchronized void play(final DeferredObject<PlaybackStopped, PlaybackError, Object> listener, final int resId)
		{
			player = new MediaPlayer();
			NinaSettings settings = NinaMobileController.getInstance().getNinaSettings();
			player.setAudioStreamType(settings.getAudioOutputStream());
			this.listener = listener;
			AssetFileDescriptor descriptor = null;
			boolean failed = false;
			try
			{
				try
				{
					descriptor = resources.openRawResourceFd(resId);
					player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
					{
						@Override
						public void onCompletion(MediaPlayer mediaPlayer)
						{
							onFinished();
						}
					});
					player.setOnErrorListener(new MediaPlayer.OnErrorListener()
					{
						@Override
						public boolean onError(MediaPlayer mediaPlayer, int what, int extra)
						{
							// Returning true marks the error handled, so MediaPlayer does not also
							// call the completion listener and the deferred is not resolved after
							// being rejected.
							releasePlayer();
							boolean isNinaIdle = owner.isIdle();
							listener.reject(new PlaybackError(listener.getId(), PlaybackError.Reason.OTHER, null, E.a(19715) + resId + E.a(19716), isNinaIdle));
							return true;
						}
					});
					player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getDeclaredLength());
					player.prepare();
					player.start();
					notifyStarted();
					NinaLog.logDebug(PromptPlayer.logTag, E.a(30878) + resId + E.a(30879));
				} catch (Exception e)
				{
					NinaLog.logError(PromptPlayer.logTag, E.a(30882) + resId + E.a(30883) + e);
					releasePlayer();
					boolean isNinaIdle = owner.isIdle();
					listener.reject(new PlaybackError(listener.getId(), PlaybackError.Reason.EXCEPTION, e, E.a(30884) + resId, isNinaIdle));
					failed = true;
				}
			} catch (Throwable t)
			{
				// Reached for throwables the inner handler does not catch, such as Errors, or ones
				// thrown inside it; the descriptor is closed and the throwable rethrown.
				if (descriptor != null) try
				{
					descriptor.close();
				} catch (Exception e2)
				{
					NinaLog.logError(PromptPlayer.logTag, E.a(30887) + resId + E.a(30888) + e2);
				}
				throw t;
			}
			// Closing the descriptor after setDataSource does not end playback.
			if (!failed)
			{
				try
				{
					descriptor.close();
				} catch (Exception e)
				{
					NinaLog.logError(PromptPlayer.logTag, E.a(30880) + resId + E.a(30881) + e);
				}
			} else if (descriptor != null) try
			{
				descriptor.close();
			} catch (Exception e)
			{
				NinaLog.logError(PromptPlayer.logTag, E.a(30885) + resId + E.a(30886) + e);
			}
		}

		/**
		 * Stops and releases a player only while it is playing, but resolves the current deferred
		 * as stopped in every case; the worker calls it after each file request and stop() calls
		 * it to end the current one.
		 */
		public synchronized void stopPlayback()
		{
			if (player != null && player.isPlaying())
			{
				NinaLog.logInfo(PromptPlayer.logTag, E.a(30877));
				player.stop();
				releasePlayer();
			}
			notifyStopped();
		}

		public MediaFilePlayer(PromptPlayer owner, Resources resources)
		{
			super();
			this.resources = resources;
			this.owner = owner;
		}

		private synchronized void onFinished()
		{
			releasePlayer();
			notifyStopped();
		}

		private void notifyStopped()
		{
			// Null until the first play().
			if (listener != null)
			{
				boolean isNinaIdle = owner.isIdle();
				listener.resolve(new PlaybackStopped(listener.getId(), isNinaIdle));
			}
		}

		/**
		 * The null check lets completion, error and stop paths each call this without double
		 * release.
		 */
		private synchronized void releasePlayer()
		{
			if (player != null)
			{
				player.release();
				player = null;
				NinaLog.logDebug(PromptPlayer.logTag, E.a(30876));
			}
		}
	}

	private static final String logTag = SystemInfo2.withDebugPrefix(E.a(599));
	private static final PlaybackRequest sentinel = new SentinelItem();

	/**
	 * Non-null while requests are queued or playing; the worker counts it down and clears it when
	 * it finds the queue empty.
	 */
	private volatile CountDownLatch idleLatch;
	/**
	 * Non-null only while stop() waits; isStopping() reports exactly this.
	 */
	private volatile CountDownLatch stopLatch;
	private MediaFilePlayer filePlayer;
	private AudioStreamPlayer streamPlayer;
	private BlockingQueue<PlaybackRequest> queue;
	private QueueWorker worker;

	public PromptPlayer(Resources resources, Handler handler)
	{
		this(resources, handler, null);
	}

	/**
	 * The request being played has already been taken off the queue, so it does not count; a queue
	 * holding only the sentinel counts as idle.
	 */
	public boolean isIdle()
	{
		return queue.isEmpty() || queue.peek() == sentinel;
	}

	/**
	 * Starts the worker last, after the queue and both players exist, because its first
	 * processNext reads them.
	 */
	PromptPlayer(Resources resources, Handler handler, QueueWorker worker)
	{
		NinaLog.logDebug(logTag, E.a(600));
		filePlayer = new MediaFilePlayer(this, resources);
		streamPlayer = new AudioStreamPlayer(this, handler);
		queue = new LinkedBlockingQueue<PlaybackRequest>();
		if (worker == null) worker = new QueueWorker(this);
		this.worker = worker;
		this.worker.start();
	}

	/**
	 * The worker thus still waits for the current request to finish, and only afterwards does the
	 * exception end the QueueWorker loop.
	 */
	void awaitLatch(CountDownLatch latch) throws InterruptedException
	{
		// waits through interruptions, then reports the last one
		InterruptedException interrupted = null;
		while (true)
		{
			try
			{
				latch.await();
				break;
			} catch (InterruptedException e)
			{
				interrupted = e;
			}
		}
		if (interrupted != null) throw interrupted;
	}

	/**
	 * The add and the latch check share the queue lock, so processNext cannot clear the latch
	 * between them and leave a queued request with no latch.
	 */
	public synchronized void enqueue(PlaybackRequest request)
	{
		NinaLog.logDebug(logTag, E.a(601));
		synchronized (queue)
		{
			queue.add(request);
			if (idleLatch == null) idleLatch = new CountDownLatch(1);
		}
	}

	void processNext() throws InterruptedException
	{
		// Releases awaitIdle() callers once the queue has drained, before blocking for the next
		// request; a new latch is created when the next request is queued.
		synchronized (queue)
		{
			if (queue.isEmpty() && idleLatch != null)
			{
				idleLatch.countDown();
				idleLatch = null;
			}
		}
		PlaybackRequest request = queue.take();
		if (request == sentinel)
		{
			releaseStop();
			return;
		}
		// One latch per request, counted down by whichever of resolve or reject comes first.
		CountDownLatch latch = new CountDownLatch(1);
		request.listener.addDoneCallback(new LatchListener<PlaybackStopped>(latch));
		request.listener.addFailCallback(new LatchListener<PlaybackError>(latch));
		// While stopping, requests ahead of the sentinel are resolved unplayed; isIdle is true
		// when the sentinel is next. The wait ends once the resolution reaches the done callback.
		if (isStopping())
		{
			boolean isIdle = queue.peek() == sentinel;
			request.listener.resolve(new PlaybackStopped(request.listener.getId(), isIdle));
			awaitLatch(latch);
		} else
		{
			// Keeps awaitIdle callers waiting while this request plays, even if the latch was
			// cleared at the top of this call.
			if (idleLatch == null) idleLatch = new CountDownLatch(1);
			long reqId = request.listener.getId();
			try
			{
				if (request.player == InputType2.LOCAL_FILE)
				{
					NinaLog.logDebug(logTag, E.a(602) + reqId);
					LocalFileItem item = (LocalFileItem) request;
					filePlayer.play(item.listener, item.getResourceId());
				} else
				{
					NinaLog.logDebug(logTag, E.a(603) + reqId);
					streamPlayer.postItem(request);
				}
				NinaLog.logVerbose(logTag, E.a(604) + reqId);
				awaitLatch(latch);
			} finally
			{
				// Runs even when the wait is interrupted, so shutdown leaves the served player
				// stopped.
				if (request.player == InputType2.LOCAL_FILE) filePlayer.stopPlayback();
				else streamPlayer.stopSource();
			}
			NinaLog.logVerbose(logTag, E.a(605) + reqId);
		}
	}

	boolean isStopping()
	{
		return stopLatch != null;
	}

	/**
	 * Reads the field once because stop() clears it in its finally; null means no stop is waiting.
	 */
	void releaseStop()
	{
		NinaLog.logDebug(logTag, E.a(606));
		CountDownLatch latch = stopLatch;
		if (latch != null) latch.countDown();
		else NinaLog.logDebug(logTag, E.a(607));
	}

	/**
	 * Blocks the caller until the worker reaches the sentinel. stopPlayback resolves the current
	 * file request and stopSource ends streamed playback, letting the worker move on through the
	 * queue.
	 */
	public synchronized void stop()
	{
		NinaLog.logDebug(logTag, E.a(608));
		// Set before the sentinel is queued, so each request the worker takes from here on sees
		// isStopping.
		stopLatch = new CountDownLatch(1);
		queue.add(sentinel);
		filePlayer.stopPlayback();
		streamPlayer.stopSource();
		try
		{
			NinaLog.logDebug(logTag, E.a(609));
			stopLatch.await();
		} catch (InterruptedException e)
		{
			NinaLog.logWarning(logTag, E.a(610));
			// The sentinel stays queued; when the worker reaches it after the field is cleared,
			// releaseStop finds no latch and only logs.
			releaseStop();
		} finally
		{
			stopLatch = null;
		}
		NinaLog.logDebug(logTag, E.a(611));
	}

	/**
	 * Stops first so the worker is parked in take() when interrupted; the stream source is then
	 * dropped without being stopped again.
	 */
	public synchronized void shutdown()
	{
		stop();
		worker.interrupt();
		streamPlayer.detachSource();
	}

	public void awaitIdle() throws InterruptedException
	{
		// Null means nothing has been queued since the queue last drained, so there is nothing to
		// wait for.
		CountDownLatch latch = idleLatch;
		// Read once into a local so the worker clearing the field cannot null it between the check
		// and the await.
		if (latch != null) latch.await();
	}

}
