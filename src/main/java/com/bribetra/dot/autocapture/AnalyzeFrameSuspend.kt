package com.bribetra.dot.autocapture

import com.bribetra.dot.image.BgraRawImage

/**
 * Unlike processFrameSuspend, this does not switch dispatcher.
 */
private suspend fun DocumentAutoCaptureProcessor.analyzeFrameSuspend(image: BgraRawImage) = imageConverter.convertAndFormat(image)
