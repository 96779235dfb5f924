/*
 * Runs document detection through the native SAM API. The detect method converts the BGRA image to
 * a SamColorImage and lets the API fill output arrays with corner pixels and scores. It then
 * closes the native image and rescales the results into one Document. Corner pixels are divided by
 * the image width and height, and the integer score and parameter outputs are divided by 1000. The
 * returned list always holds exactly one Document, and nothing here tests the score.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.config.LibraryGuard;
import com.bribetra.dot.config.LibraryId;
import com.bribetra.dot.core.geometry.PointDouble;
import com.bribetra.dot.document.autocapture.DetectionPosition;
import com.bribetra.dot.document.detection.DocumentDetector;
import com.bribetra.dot.document.image.ImageParameters;
import com.bribetra.dot.image.BgraRawImage;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.sam.image.SamColorImage;
import com.bribetra.dot.samwrap.DocumentSamApi;
import com.bribetra.dot.samwrap.SamImageConverter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class SamDocumentDetector
implements DocumentDetector {
    /**
     * This native API is used by every detect call and is not closed by this class.
     */
    public final DocumentSamApi sam;

    public SamDocumentDetector(DocumentSamApi documentSamApi) {
        // The decoded value is not used.
        int key = Integer.parseInt(NativeReporter.get(58123));
        StringsKt.decodeToString(new byte[]{(byte) (key + 200), (byte) (key + 211), (byte) (key + 199), (byte) (key + 217), (byte) (key + 209), (byte) (key + 201), (byte) (key + 210), (byte) (key + 216), (byte) (key + 183), (byte) (key + 197), (byte) (key + 209), (byte) (key + 176), (byte) (key + 205), (byte) (key + 198), (byte) (key + 214), (byte) (key + 197), (byte) (key + 214), (byte) (key + 221), (byte) (key + 165), (byte) (key + 200), (byte) (key + 197), (byte) (key + 212), (byte) (key + 216), (byte) (key + 201), (byte) (key + 214)});
        this.sam = documentSamApi;
    }

    @Override
    public List<DocumentDetector.Document> detect(BgraRawImage image, int debug) {
        int key = Integer.parseInt(NativeReporter.get(58124));
        StringsKt.decodeToString(new byte[]{(byte) (key + 217), (byte) (key + 222), (byte) (key + 233), (byte) (key + 216), (byte) (key + 201), (byte) (key + 216), (byte) (key + 238), (byte) (key + 192), (byte) (key + 228), (byte) (key + 216), (byte) (key + 222), (byte) (key + 220)});
        LibraryGuard.requireActive(LibraryId.DOCUMENT);
        // These are the output buffers the native call writes into. The corners array receives
        // four x, y pixel pairs, and each single-slot array receives one result. scoreOut has two
        // slots, but only the first is read.
        int[] corners = new int[8];
        int[] scoreOut = new int[2];
        double[] valueOut = new double[1];
        int[] firstParameterOut = new int[1];
        int[] secondParameterOut = new int[1];
        int[] thirdParameterOut = new int[1];
        SamColorImage samColorImage = SamImageConverter.toSamImage(image);
        // Holds the failure, if any, so closeFinally can attach a close error to it as a
        // suppressed exception instead of replacing it.
        Throwable throwable = null;
        try {
            // Fills the arrays above. If this call throws, the native image is still closed and
            // the same exception is rethrown.
            this.sam.samDetectDocumentCWithImageParameters(samColorImage, 1, 1, 0, 0, corners, scoreOut, valueOut, firstParameterOut, secondParameterOut, thirdParameterOut);
        }
        catch (Throwable caught) {
            try {
                throwable = caught;
                throw caught;
            }
            finally {
                AutoCloseableKt.closeFinally(samColorImage, throwable);
            }
        }
        // On the normal path the native image is closed once here, after its results are already
        // in the Java arrays.
        AutoCloseableKt.closeFinally(samColorImage, null);
        ImageSize imageSize = image.getSize();
        key = Integer.parseInt(NativeReporter.get(58125));
        StringsKt.decodeToString(new byte[]{});
        key = Integer.parseInt(NativeReporter.get(58126));
        StringsKt.decodeToString(new byte[]{(byte) (key + 108), (byte) (key + 112), (byte) (key + 100), (byte) (key + 106), (byte) (key + 104), (byte) (key + 86), (byte) (key + 108), (byte) (key + 125), (byte) (key + 104)});
        // The dimensions are doubles so the divisions are floating point. A zero width or height
        // yields infinite or NaN coordinates, not an exception.
        double width = imageSize.getWidth();
        double height = imageSize.getHeight();
        // Corner coordinates are normalized to the image size.
        DetectionPosition detectionPosition = new DetectionPosition(new PointDouble((double)corners[0] / width, (double)corners[1] / height), new PointDouble((double)corners[2] / width, (double)corners[3] / height), new PointDouble((double)corners[4] / width, (double)corners[5] / height), new PointDouble((double)corners[6] / width, (double)corners[7] / height));
        // The score is fixed-point with three decimals, so a returned 850 becomes 0.85. The value
        // output is already a double and is used as is.
        double score = (double)scoreOut[0] / 1000.0;
        double value = valueOut[0];
        double firstParameter = (double)firstParameterOut[0] / 1000.0;
        double secondParameter = (double)secondParameterOut[0] / 1000.0;
        double thirdParameter = (double)thirdParameterOut[0] / 1000.0;
        // The three parameters use the same scaling by 1000, so an output of 1234 becomes 1.234.
        ImageParameters imageParameters = new ImageParameters(firstParameter, secondParameter, thirdParameter);
        // The result is always a single-element list, whatever the score or corner values are.
        List<DocumentDetector.Document> list = CollectionsKt.listOf(new DocumentDetector.Document(detectionPosition, score, value, imageParameters));
        return list;
    }
}
