// Stands in for com.bribetra.iface.Track (the face SDK's native face engine, not served): one face
// followed from frame to frame, and how many frames it was seen in. Liveness needs the engine's
// models, so it never has enough frames here.
package com.bribetra.iface;

import com.bribetra.iface.enums.LivenessState;
import com.bribetra.iface.enums.TrackDetectionSelection;
import com.bribetra.iface.enums.TrackState;
import com.bribetra.iface.enums.TrackType;

public class Track implements AutoCloseable {
    private final TrackHandler handler;
    private TrackState state;
    private Face lastFace;
    private int frames;
    private float dotX;
    private float dotY;
    private long dotSince;

    public Track(TrackHandler handler) {
        this.handler = handler;
    }

    void update(Face face) {
        if (face != null) {
            lastFace = face;
            frames++;
            state = TrackState.TRACKED;
        } else if (state == TrackState.TRACKED) {
            state = TrackState.LOST;
        }
    }

    public TrackState getState() {
        return state;
    }

    public TrackType getType() {
        return TrackType.FACE;
    }

    public Face getFace(TrackDetectionSelection selection) {
        return lastFace;
    }

    public int getLivenessFramesCount() {
        return frames;
    }

    public LivenessState getLivenessState() {
        return LivenessState.NOT_ENOUGH;
    }

    public float getLivenessScore() {
        return 0f;
    }

    /**
     * Tells the eye-gaze liveness where its dot is shown (in percent of the screen) from timestampMs
     * on. Judging the gaze needs the engine's models: the dot is kept, the liveness state stays.
     */
    public void setLivenessDotPosition(float x, float y, long timestampMs) {
        dotX = x;
        dotY = y;
        dotSince = timestampMs;
    }

    /** Forgets the face, to follow the next one that shows. */
    public void clean() {
        state = null;
        lastFace = null;
        frames = 0;
    }

    @Override
    public void close() {
        clean();
    }
}
