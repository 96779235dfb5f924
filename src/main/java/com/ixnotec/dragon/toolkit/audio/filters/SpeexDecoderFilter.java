/*
 * Turns Speex-encoded chunks into PCM chunks on TransformFilter's worker thread. Only input with
 * SPEEX encoding is accepted. The decoder is initialised once from the first chunk's format
 * through configure. Each chunk's byte payload and speech state are then decoded into the array
 * that transform returns.
 */
package com.ixnotec.dragon.toolkit.audio.filters;

import com.ixnotec.dragon.toolkit.Config;
import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.audio.util.SpeexDecoder;

import java.util.Objects;

import strings.NativeReporter;

/**
 * A filter that decodes Speex audio chunks into PCM chunks.
 * 
 */
public class SpeexDecoderFilter extends TransformFilter<AudioChunk, AudioChunk> {
    private final SpeexDecoder decoder;

    public SpeexDecoderFilter() {
        super();
        decoder = new SpeexDecoder();
    }

    @Override
    protected final boolean supportsFormat(AudioFormat format) {
        return format.encoding == AudioFormat.Encoding.SPEEX;
    }
    
    @Override
    protected AudioChunk[] transform(AudioChunk raw) {
        Objects.toString(raw);
        
        // Decodes the whole byte payload and carries the input chunk's speech state into the
        // decoded output.
        final AudioChunk[] decoded = decoder.decode(raw.data, raw.data.length, raw.speechState);
        
        if (Config.debug) {
            StringBuilder progressMsg = new StringBuilder();
            for (AudioChunk chunk : decoded) {
                progressMsg.append(chunk);
                progressMsg.append(NativeReporter.decode(47571));
            }
        }
        
        return decoded;
    }

    @Override
    protected void configure(AudioFormat format) {
        // Runs on the worker thread before the first transform, so the decoder is set up before
        // any decode.
        decoder.init(format);
    }

    @Override
    public AudioFormat getFormat() {
        AudioStream<AudioChunk> input = input();
        AudioFormat format = input != null ? input.getFormat() : null;
        if (format != null) {
            // Output rate follows the input: 8000 Hz maps to PCM_8K and any other rate to PCM_16K.
            // With no input or no format, the result is UNKNOWN.
            return format.sampleRate == 8000
                   ? AudioFormat.PCM_8K
                   : AudioFormat.PCM_16K;
        } else {
            return AudioFormat.UNKNOWN;
        }
    }
}
