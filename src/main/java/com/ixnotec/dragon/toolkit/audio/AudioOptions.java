package com.ixnotec.dragon.toolkit.audio;

/** Options for how a recognizer takes its audio stream; no caller reads a member of it yet. */
public final class AudioOptions {
}
