package com.bribetra.dot.facecapture;

import com.bribetra.dot.face.commons.autocapture.DetectionPosition;
import com.bribetra.dot.image.ImageSize;

public interface PositionMapper {
	/**
	 * Maps a detection position from one image size to another.
	 *
	 * @param position the position in the source image
	 * @param from     the source image size
	 * @param to       the target image size
	 * @return the position in the target image
	 */
	DetectionPosition mapPosition(DetectionPosition position, ImageSize from, ImageSize to);
}
