package com.bribetra.dot.capture2

import com.bribetra.dot.core.geometry.PointDouble
import com.bribetra.dot.face.commons.autocapture.DetectionPosition
import com.bribetra.dot.face.detection.FaceDetector
import com.bribetra.dot.face.keypoints.FaceKeypoints
import com.bribetra.dot.face.quality.FaceAspects
import com.bribetra.dot.face.quality.FaceQuality
import com.bribetra.dot.image.BgrRawImage
import com.bribetra.dot.image.ImageSize
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The MagnifEye preview session keeps the frame whose face takes more of the image. */
class FaceSizeComparatorTest {

    private fun frame(sizeRatio: Double): FrameSnapshot {
        val size = ImageSize(4, 4)
        val face = FaceDetector.Face(0.9, DetectionPosition(PointDouble(0.5, 0.5), sizeRatio), FaceAspects(0.1), FaceQuality(), FaceKeypoints())
        return FrameSnapshot(BgrRawImage(size, ByteArray(48)), FaceSnapshot2(size, face, null), emptyList(), null)
    }

    @Test
    fun largerFaceWins() {
        val near = frame(0.3)
        val far = frame(0.1)

        assertTrue(FaceSizeComparator()(near, far))
        assertFalse(FaceSizeComparator()(far, near))
    }
}
