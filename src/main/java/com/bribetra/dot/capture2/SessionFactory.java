package com.bribetra.dot.capture2;

public interface SessionFactory extends AutoCloseable {
    FrameResult create(FrameInput frameInput);
}
