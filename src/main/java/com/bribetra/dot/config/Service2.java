/*
 * Lifecycle contract: implementations are started, then later stopped.
 */
package com.bribetra.dot.config;

public interface Service2 {
  void start();

  void stop();
}
