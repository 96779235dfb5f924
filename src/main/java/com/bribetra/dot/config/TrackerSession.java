package com.bribetra.dot.config;

/**
 * A sensor listening session that runs between start() and stop().
 */
public interface TrackerSession {
    void start();

    void stop();
}
