// Stands in for com.bribetra.iface.Face (the face SDK's native face engine, not served): a face
// that the engine detected. The stand-in's FaceHandler detects none, so none is ever made.
package com.bribetra.iface;

import com.bribetra.commons.img.RawBGRImage;
import com.bribetra.iface.enums.FaceAttributeId;
import com.bribetra.iface.enums.KeypointID;

public final class Face {
    private Face() {
    }

    public FaceBasicInfo getBasicInfo() {
        throw new UnsupportedOperationException();
    }

    public float getAttribute(FaceAttributeId attributeId) {
        throw new UnsupportedOperationException();
    }

    public Keypoint[] getKeypoints(KeypointID... keypointIds) {
        throw new UnsupportedOperationException();
    }

    public RawBGRImage getCropImage() {
        throw new UnsupportedOperationException();
    }

    public FaceHandler getDefaultFaceHandler() {
        throw new UnsupportedOperationException();
    }

    public ConditionsInfo[] evaluateConditionsFailFast(String conditions) {
        throw new UnsupportedOperationException();
    }

    public IFaceTemplate createTemplate() {
        throw new UnsupportedOperationException();
    }
}
