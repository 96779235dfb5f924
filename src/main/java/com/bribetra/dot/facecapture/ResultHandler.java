/*
 * Declares a callback that receives an image-face pair, its log lines and its score for each
 * result.
 */
package com.bribetra.dot.facecapture;

import java.util.List;

public interface ResultHandler<IMAGE, DETECTOR_RESULT> {
	void  onResult(FaceProcessor.ImageFacePair<IMAGE, DETECTOR_RESULT> imageFacePair, List<String> log, double score);
}
