package com.ixnotec.dragon.toolkit.audio;

/**
 * A stream fed by another: it listens to its input stream and hands the input's events to the
 * on... methods; it is open from setInput until the input closes.
 */
public abstract class AudioStreamHandle<In extends SensorSampleRequest, Out extends SensorSampleRequest> extends AudioStream<Out> {

    private AudioStream<In> input;
    private boolean inputClosed;

    private final AudioStreamListener<In> inputListener = new AudioStreamListener<In>() {
        @Override
        public void chunksAvailable(AudioStream<In> stream) {
            if (stream == input) {
                onChunksAvailable(stream, this);
            }
        }

        @Override
        public void framesDropped(AudioStream<In> stream) {
            if (stream == input) {
                onFramesDropped(stream, this);
            }
        }

        @Override
        public void sourceClosed(AudioStream<In> stream) {
            if (stream == input) {
                inputClosed = true;
                onSourceClosed(stream, this);
            }
        }
    };

    /** Listens to this input from now on, and to no earlier one; a format it cannot take is refused. */
    public void setInput(AudioStream<In> input) {
        if (input != null && !supportsFormat(input.getFormat())) {
            throw new IllegalArgumentException("format " + input.getFormat() + " not supported");
        }
        if (this.input != null) {
            this.input.removeListener(inputListener);
        }
        this.input = input;
        inputClosed = false;
        if (input != null) {
            input.addListener(inputListener);
        }
    }

    protected boolean supportsFormat(AudioFormat format) {
        return true;
    }

    protected AudioStream<In> input() {
        return input;
    }

    protected AudioFormat inputFormat() {
        return input == null ? AudioFormat.UNKNOWN : input.getFormat();
    }

    protected int inputSize() {
        return input == null ? 0 : input.availableCount(inputListener);
    }

    protected In nextInputChunk() {
        return input == null ? null : input.pull(inputListener);
    }

    protected boolean isOpen() {
        return input != null && !inputClosed;
    }

    protected abstract void onChunksAvailable(AudioStream<In> input, AudioStreamListener<In> listener);

    protected abstract void onFramesDropped(AudioStream<In> input, AudioStreamListener<In> listener);

    protected abstract void onSourceClosed(AudioStream<In> input, AudioStreamListener<In> listener);
}
