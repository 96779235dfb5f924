/*
 * Adapts the document auto-capture controller interface to a DocumentAutoCaptureProcessor. A raw
 * BGRA image and its timestamp are wrapped into a Sample, then into a CapturedFrame, and handed to
 * the processor, whose result is returned unchanged. Both process overloads end in the same
 * processor call. Closing the controller closes the MRZ reader reached through the processor's
 * document pipeline, so close belongs after the last process call.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.document.autocapture.DocumentAutoCaptureController;
import com.bribetra.dot.image.BgraRawImage;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class AutoCaptureController implements DocumentAutoCaptureController {
    /**
     * Does all per-frame work. Closing this controller also closes part of this processor's
     * pipeline, which affects anyone else holding the same processor.
     */
    public final DocumentAutoCaptureProcessor processor;

    @Override // com.bribetra.dot.document.autocapture.DocumentAutoCaptureController
    public DocumentAutoCaptureController.ProcessingResult process(BgraRawImage bgraRawImage, long timestampMillis) {
        int i = Integer.parseInt(NativeReporter.a(57940));
        StringsKt.decodeToString(new byte[]{(byte) (i - 26), (byte) (i - 21), (byte) (i - 10), (byte) (i - 27),
                (byte) (i - 42), (byte) (i - 27), (byte) (i - 5), (byte) (i - 51), (byte) (i - 15), (byte) (i - 27),
                (byte) (i - 21), (byte) (i - 23)});
        // The two-argument overload only builds a Sample and delegates, so both entry points share
        // one path to the processor.
        return process(new DocumentAutoCaptureController.Sample(timestampMillis, bgraRawImage));
    }

    public AutoCaptureController(DocumentAutoCaptureProcessor processor) {
        int i = Integer.parseInt(NativeReporter.a(57938));
        StringsKt.decodeToString(new byte[]{(byte) (i + 110), (byte) (i + 115), (byte) (i + 121), (byte) (i + 106),
                (byte) (i + 119), (byte) (i + 115), (byte) (i + 102), (byte) (i + 113), (byte) (i + 73),
                (byte) (i + 116), (byte) (i + 104), (byte) (i + 122), (byte) (i + 114), (byte) (i + 106),
                (byte) (i + 115), (byte) (i + 121), (byte) (i + 70), (byte) (i + 122), (byte) (i + 121),
                (byte) (i + 116), (byte) (i + 72), (byte) (i + 102), (byte) (i + 117), (byte) (i + 121),
                (byte) (i + 122), (byte) (i + 119), (byte) (i + 106), (byte) (i + 72), (byte) (i + 116),
                (byte) (i + 115), (byte) (i + 121), (byte) (i + 119), (byte) (i + 116), (byte) (i + 113),
                (byte) (i + 113), (byte) (i + 106), (byte) (i + 119)});
        this.processor = processor;
    }

    @Override // com.bribetra.dot.document.autocapture.DocumentAutoCaptureController
    public DocumentAutoCaptureController.ProcessingResult process(DocumentAutoCaptureController.Sample sample) {
        int i = Integer.parseInt(NativeReporter.a(57939));
        StringsKt.decodeToString(new byte[0]);
        // Only the timestamp and image are carried over from the sample. The two trailing nulls
        // leave the frame's remaining fields unset.
        CapturedFrame capturedFrame = new CapturedFrame(sample.getTimestampMillis(), sample.getBgraRawImage(), null, null);
        return this.processor.processFrame(capturedFrame);
    }

    @Override
    public void close() throws Exception {
        // Closes only the MRZ reader of the processor's pipeline. Any exception it throws
        // propagates to the caller.
        this.processor.getDocumentPipeline().mrzReader.close();
    }
}
