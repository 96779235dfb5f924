// Stands in for com.bribetra.iface.FaceBasicInfo (the face SDK's native face engine, not served):
// where a detected face's eyes are.
package com.bribetra.iface;

public final class FaceBasicInfo {
    private final FacePoint leftEye;
    private final FacePoint rightEye;

    public FaceBasicInfo(FacePoint leftEye, FacePoint rightEye) {
        this.leftEye = leftEye;
        this.rightEye = rightEye;
    }

    public FacePoint getLeftEye() {
        return leftEye;
    }

    public FacePoint getRightEye() {
        return rightEye;
    }
}
