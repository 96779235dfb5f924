/*
 * Encodes one fixed BGR image with the owner's resultRecorder; the scope argument is ignored, so
 * encoding runs in the caller's coroutine context.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.image.BgrRawImage
import kotlinx.coroutines.CoroutineScope

internal class ProcessImageLambda3(
    private val owner: AutoCaptureSession2,
    private val image: BgrRawImage,
) : suspend (CoroutineScope) -> ByteArray {
    override suspend operator fun invoke(scope: CoroutineScope): ByteArray {
        return owner.resultRecorder.encode(image)
    }
}
