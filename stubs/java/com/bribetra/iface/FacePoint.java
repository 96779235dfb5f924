// Stands in for the point type of com.bribetra.iface (the face SDK's native face engine, not
// served): a position in an image, in pixels.
package com.bribetra.iface;

public final class FacePoint {
    public final float x;
    public final float y;

    public FacePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
