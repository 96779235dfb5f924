/*
 * Contract for any source that supplies challenge data as bytes.
 */
package com.bribetra.dot.config;

public interface ChallengeProvider {
    byte[] bytes();
}
