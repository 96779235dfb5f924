/*
 * Feeds audio levels to an AudioLevelListener at roughly playback pace while still buffering
 * chunks as BufferFilter does. Each chunk seen by onChunk is split into pieces of at most 20 ms
 * and appended to a pending list. A single self-reposting runnable on handler2 takes one piece at
 * a time, reports its level and speech flag, and waits for that piece's duration before taking the
 * next. The running flag lets the runnable skip that wait once after each new chunk arrives.
 */
package com.ixnotec.dragon.toolkit.audio.filters;

import android.os.Handler;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioLevelListener;
import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.audio.AudioStreamListener;
import com.ixnotec.dragon.toolkit.audio.SensorSampleRequest.SpeechState;
import com.ixnotec.dragon.toolkit.util.Logger2;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;

import java.util.LinkedList;

import strings.NativeReporter;

/** Intercept chunks and consume them at the nominal pace, calling into a {@link AudioLevelListener}.
 */
public class ChunkPacer extends BufferFilter<AudioChunk> {
	private final Handler handler2;
	private final LinkedList<AudioChunk> pending;
	private final AudioLevelListener sink;
	private boolean running;
	private boolean pacing;

	public ChunkPacer(AudioLevelListener sink) {
		super();

		Preconditions.requireNonNull(NativeReporter.decode(47623), sink);
		this.sink = sink;

		pending = new LinkedList<AudioChunk>();
		handler2 = new Handler();
	}

	@Override
	protected void onChunk(AudioChunk chunk) {
		running = true;

		// queue the chunk, split into 20 ms chunks if it is longer
		if (chunk != null) {
			final int duration = chunk.durationMs;
			// Example: a 60 ms chunk of 960 samples gives numChunks 3 and 320 samples per piece. A
			// 50 ms chunk logs the warning and becomes two pieces, each holding half the samples.
			if (duration > 20) {
				final int numChunks = duration / 20;
				
				if (duration % 20 != 0) {
					Logger2.logWarning(this, NativeReporter.decode(47624));
				}

				final AudioChunk newChunks[] = new AudioChunk[numChunks];
				// Integer division drops any samples past numChunks times samplesPerChunk.
				final int samplesPerChunk = chunk.samples.length / numChunks;
								
				for (int i = 0; i < numChunks; ++i) {
					final short[] samples = new short[samplesPerChunk];
					System.arraycopy(chunk.samples, i * samplesPerChunk, samples, 0, samplesPerChunk);

					long timestamp = 0;
					if (chunk.timestamp > 0) {
						timestamp = chunk.timestamp + (chunk.durationMs) / numChunks; 
					}

					newChunks[i] = new AudioChunk(chunk.format, samples, timestamp);
				}
				
				for (final AudioChunk newChunk : newChunks) {
					pending.add(newChunk);
				}
			} else {
				pending.add(chunk);
			}
		}

		// One posted runnable at a time keeps re-posting itself until pending is empty, then stops.
		final boolean start;
		// The check and set share the lock with the runnable, which clears pacing when it finds
		// the list empty. So at most one pacing runnable is queued, and the next onChunk can start
		// a new one.
		synchronized (pending) {
			start = !pacing && pending.size() > 0;
			pacing |= start;
		}
		if (start) {
			handler2.post(new Runnable() {
				@Override
				public final void run() {
					AudioChunk chunk = null;
					synchronized (pending) {
						if (pending.size() > 0) {
							chunk = pending.remove();
						} else {
							pacing = false;
						}
					}
					if (chunk != null) {
						final float value = chunk.level();
						sink.onLevel(value, (chunk.speechState == SpeechState.SPEECH));
						// Set by every onChunk, so after fresh input the next piece is reported
						// without delay.
						if (running) {
							// skip pacing while new chunks keep arriving
							running = false;
							handler2.post(this);
						} else {
							// Waits for the piece's own duration, normally 20 ms, so levels come
							// out at the rate of the audio.
							handler2.postDelayed(this, chunk.durationMs);
						}
					}
				}
			});
		}
		
		super.onChunk(chunk);
	}

	@Override
	protected void onSourceClosed(AudioStream<AudioChunk> input, AudioStreamListener<AudioChunk> handle) {
		// Drops unreported levels. A runnable already posted then finds the list empty, clears
		// pacing and stops reposting.
		pending.clear();
		super.onSourceClosed(input, handle);
	}
}
