/*
 * Encodes PCM chunks into Speex on TransformFilter's worker thread. configure runs once, before
 * the first transform. It picks the frame size from the sample rate and initialises the encoder
 * with the output format and the tuning values fixed at construction. transform then pads each
 * chunk to a whole number of frames and passes all its samples to the encoder. getFormat reports
 * the Speex format that matches the input's sample rate.
 */
package com.ixnotec.dragon.toolkit.audio.filters;

import com.ixnotec.dragon.toolkit.Config;
import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.audio.util.SpeexEncoder;
import com.ixnotec.dragon.toolkit.util.Logger2;

import java.util.Objects;

import strings.NativeReporter;

/**
 * A filter that encodes PCM chunks using Speex.
 * 
 */
public class SpeexEncoderFilter extends TransformFilter<AudioChunk, AudioChunk> {
    /**
     * Zero until configure runs. transform relies on TransformFilter calling configure first,
     * because it divides by this value.
     */
    private int frameSize;  // samples per 20 ms frame

    private final int complexity;
    private final int quality;
    private final int bitRate;
    private final int vadThreshold;
    private final int dtxLevel;
    private final int vbrMode;
    private final int padding;
    private final int lookahead;
    private final int frameDelay;

    private final SpeexEncoder encoder;

    public SpeexEncoderFilter() {
        // The defaults are passed in the same order as the full constructor's parameters.
        this(1 /*complexity*/, 0 /*quality*/, 50 /*bitRate*/, 15 /*vadThreshold*/, 7 /*dtxLevel*/, 0 /*vbrMode*/, 50 /*padding*/, 5 /*lookahead*/, 35 /*frameDelay*/);
    }

    public SpeexEncoderFilter(int complexity, int quality, int bitRate, int vadThreshold, int dtxLevel, int vbrMode, int padding,
            int lookahead, int frameDelay) {
        super();

        this.complexity = complexity;
        this.quality = quality;
        this.bitRate = bitRate;
        this.vadThreshold = vadThreshold;
        this.dtxLevel = dtxLevel;
        this.vbrMode = vbrMode;
        this.padding = padding;
        this.lookahead = lookahead;
        this.frameDelay = frameDelay;

        this.encoder = new SpeexEncoder();
    }

    @Override
    protected final boolean supportsFormat(AudioFormat format) {
        return format.encoding == AudioFormat.Encoding.PCM_16;
    }

    @Override
    protected AudioChunk[] transform(AudioChunk raw) {
        Objects.toString(raw);
        
        // Example: at 16 kHz with frameSize 320, a 700-sample chunk leaves remainder 60. It is
        // padded with 260 zero samples to 960, three whole frames, and keeps its format and
        // timestamp.
        if (raw.samples.length % frameSize != 0) {
            Logger2.logWarning(this, NativeReporter.decode(47562));
            short[] paddedSamples = new short[raw.samples.length + (frameSize - (raw.samples.length % frameSize))];
            System.arraycopy(raw.samples, 0, paddedSamples, 0, raw.samples.length);
            raw = new AudioChunk(raw.format, paddedSamples, raw.timestamp);
        }

        final AudioChunk[] encoded = encoder.encode(raw.samples, 0, raw.samples.length);

        if (Config.debug) {
            StringBuilder progressMsg = new StringBuilder();
            for (AudioChunk chunk : encoded) {
                progressMsg.append(chunk);
                progressMsg.append(NativeReporter.decode(47563));
            }
        }

        return encoded;
    }

    private static AudioFormat outputFormatFor(AudioFormat inputFormat) {
        // Any rate other than 8000 maps to SPEEX_16K, matching the PCM choice in configure.
        return inputFormat.sampleRate == 8000
               ? AudioFormat.SPEEX_8K
               : AudioFormat.SPEEX_16K;
    }

    @Override
    protected void configure(AudioFormat format) {
        // 160 samples at 8000 Hz and 320 at any other rate; both are 20 ms at 8 and 16 kHz.
        frameSize = (format.sampleRate == 8000
                     ? 160
                     : 320);

        encoder.init(outputFormatFor(format), complexity, quality, bitRate, vadThreshold, dtxLevel, vbrMode, padding, lookahead, frameDelay);
    }

    @Override
    public AudioFormat getFormat() {
        AudioStream<AudioChunk> input = input();
        AudioFormat format = input != null ? input.getFormat() : null;
        return format != null ? outputFormatFor(format) : AudioFormat.UNKNOWN;
    }
}
