// Stands in for com.bribetra.iface.Keypoint (the face SDK's native face engine, not served): one
// landmark of a detected face, its position and the engine's confidence in it.
package com.bribetra.iface;

import com.bribetra.iface.enums.KeypointID;

public final class Keypoint {
    private final KeypointID keypointID;
    private final FacePoint pos;
    private final float score;

    public Keypoint(KeypointID keypointID, FacePoint pos, float score) {
        this.keypointID = keypointID;
        this.pos = pos;
        this.score = score;
    }

    public KeypointID getKeypointID() {
        return keypointID;
    }

    public FacePoint getPos() {
        return pos;
    }

    public float getScore() {
        return score;
    }
}
