package com.bribetra.dot.capture2

class FaceSizeComparator : (FrameResult, FrameResult) -> Boolean {
    override fun invoke(first: FrameResult, second: FrameResult): Boolean =
        first.attributes.face.position.sizeToImageShorterSideRatio > second.attributes.face.position.sizeToImageShorterSideRatio
}
