package com.ixnotec.dragon.toolkit.audio;

/** Told the level of each stretch of audio as it plays out, and whether it is speech. */
public interface AudioLevelListener {
    void onLevel(float level, boolean speech);
}
