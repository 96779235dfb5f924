/*
 * Buffers chunks as BufferFilter does and watches each chunk passing through onChunk. It reports
 * the first chunk in SPEECH as speech start and the first later NO_SPEECH chunk as speech end to a
 * SpeechListener. Each event fires at most once per instance because the flags are never reset.
 */
package com.ixnotec.dragon.toolkit.audio.filters;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.SensorSampleRequest.SpeechState;
import com.ixnotec.dragon.toolkit.audio.SpeechListener;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;

import strings.NativeReporter;

/**
 * Watches the chunks for the start and the end of speech
 * and reports them to a {@link SpeechListener} as they happen.
 *
 */
public class SpeechEventFilter extends BufferFilter<AudioChunk> {
	private final SpeechListener listener;
	
	private boolean speechStarted;
	private boolean speechEnded;
	
	public SpeechEventFilter(SpeechListener listener) {
		super();

		Preconditions.requireNonNull(NativeReporter.decode(47453), listener);
			
		this.listener = listener;
		speechStarted = false;
		speechEnded = false;
	}
	
	@Override
	protected void onChunk(AudioChunk chunk) {
		if (!speechStarted) {
			if (chunk.speechState == SpeechState.SPEECH) {
					speechStarted = true;
					listener.onSpeechStart();
			}
		} else {
			// Only a NO_SPEECH chunk ends speech; chunks in any other state after the start leave
			// it running.
			if (!speechEnded && chunk.speechState == SpeechState.NO_SPEECH) {
				speechEnded = true;
				listener.onSpeechEnd();
			}
		}
				
		super.onChunk(chunk);
	}
}
