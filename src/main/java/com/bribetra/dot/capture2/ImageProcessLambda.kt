/*
 * Suspend function object that encodes one image with the processor's settings when invoked.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.image.BgrRawImage
import kotlinx.coroutines.CoroutineScope

class ImageProcessLambda(
    val pipeline: FaceAutoCaptureProcessor,
    val image: BgrRawImage
) : suspend (CoroutineScope) -> Any? {
    /**
     * Casts the session reference's image value to BgrRawImage and encodes it; when the reference
     * or its value is null, the constructor image is encoded instead.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        pipeline.settings.encode(pipeline.session.reference?.imageValue as BgrRawImage? ?: image)
}
