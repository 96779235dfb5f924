package com.ixnotec.dragon.toolkit.audio;

/** Describes the source of an audio stream handed to a recognizer; no caller reads a member of it yet. */
public final class AudioSourceInfo {
}
