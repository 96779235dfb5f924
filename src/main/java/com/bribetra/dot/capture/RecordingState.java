/*
 * Has no members; each VideoRecorder holds one instance of it.
 */
package com.bribetra.dot.capture;

public final class RecordingState {}
