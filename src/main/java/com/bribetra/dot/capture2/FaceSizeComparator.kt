/*
 * Returns true only when the first face is strictly larger relative to the image's shorter side.
 * Both snapshots need a face, or !! throws NullPointerException.
 */
package com.bribetra.dot.capture2

class FaceSizeComparator : (FrameSnapshot, FrameSnapshot) -> Boolean {
    override fun invoke(first: FrameSnapshot, second: FrameSnapshot): Boolean =
        first.attributes.face!!.position.sizeToImageShorterSideRatio > second.attributes.face!!.position.sizeToImageShorterSideRatio
}
