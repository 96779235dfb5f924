// Stands in for com.bribetra.iface.TrackHandler (the face SDK's native face engine, not served):
// follows faces from frame to frame with the detection of the face handler that it is made with.
package com.bribetra.iface;

import com.bribetra.commons.img.RawBGRImage;

public class TrackHandler extends IFaceHandler {
    private final FaceHandler faceHandler;

    public TrackHandler(FaceHandler faceHandler) {
        this.faceHandler = faceHandler;
    }

    /** Looks for the tracks' faces in a frame taken timestampMs after the tracking began. */
    public void track(RawBGRImage image, long timestampMs, Track[] tracks) {
        Face[] faces = faceHandler.detect(image, 0f, 1f, tracks.length);
        for (int i = 0; i < tracks.length; i++) {
            tracks[i].update(i < faces.length ? faces[i] : null);
        }
    }
}
