package com.bribetra.dot.capture2;

public interface FrameProcessor extends AutoCloseable {
    FrameResult create(FrameInput frameInput);
}
