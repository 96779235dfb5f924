/*
 * Measures three image parameters through the native SAM API on a copy of the image scaled to 600
 * pixels wide. The analyze method first converts the BGRA image to a SAM image and resizes it
 * natively into a blank image of the target size. It extracts that image back to BGRA, closing
 * both native images on success or failure. It then converts the resized image again and lets the
 * API fill three integer outputs using a native scratch buffer. Finally it releases the buffer and
 * the image and divides each output by 1000.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.config.LibraryGuard;
import com.bribetra.dot.config.LibraryId;
import com.bribetra.dot.document.image.ImageParameters;
import com.bribetra.dot.document.image.ImageParametersAnalyzer;
import com.bribetra.dot.image.BgraRawImage;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.ImageSizeExtKt;
import com.bribetra.dot.sam.image.SamColorImage;
import com.bribetra.dot.samwrap.DocumentSamApi;
import com.bribetra.dot.samwrap.SamImageConverter;
import com.bribetra.dot.samwrap.SamImageExtractor;
import com.sun.jna.Memory;

import kotlin.io.CloseableKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class SamImageParametersAnalyzer
implements ImageParametersAnalyzer {
    /**
     * Every analyzed image is scaled to this width, so the native analysis always receives
     * 600-pixel-wide input whatever the source resolution.
     */
    public final double targetWidth = 600.0;
    public final DocumentSamApi sam;

    public SamImageParametersAnalyzer(DocumentSamApi documentSamApi) {
        // The decoded value is not used.
        int key = Integer.parseInt(NativeReporter.get(58101));
        StringsKt.decodeToString(new byte[]{(byte) (key + 2), (byte) (key + 13), (byte) (key + 1), (byte) (key + 19), (byte) (key + 11), (byte) (key + 3), (byte) (key + 12), (byte) (key + 18), (byte) (key - 15), (byte) (key - 1), (byte) (key + 11), (byte) (key - 22), (byte) (key + 7), (byte) key, (byte) (key + 16), (byte) (key - 1), (byte) (key + 16), (byte) (key + 23), (byte) (key - 33), (byte) (key + 2), (byte) (key - 1), (byte) (key + 14), (byte) (key + 18), (byte) (key + 3), (byte) (key + 16)});
        this.sam = documentSamApi;
    }

    @Override
    public ImageParameters analyze(BgraRawImage image) {
        int key = Integer.parseInt(NativeReporter.get(58102));
        StringsKt.decodeToString(new byte[]{(byte) (key - 1), (byte) (key + 4), (byte) (key + 15), (byte) (key - 2), (byte) (key - 17), (byte) (key - 2), (byte) (key + 20), (byte) (key - 26), (byte) (key + 10), (byte) (key - 2), (byte) (key + 4), (byte) (key + 2)});
        LibraryGuard.requireActive(LibraryId.DOCUMENT);
        // Scale the image to the target width, keeping the aspect ratio.
        double scale = this.targetWidth / (double)image.getSize().getWidth();
        // For a 1920x1080 source the scale is 0.3125, so the target is 600x338, since 337.5 rounds
        // up. A zero source width gives an infinite scale and then 0 * Infinity = NaN, which
        // roundToInt rejects with an exception.
        ImageSize imageSize = new ImageSize(MathKt.roundToInt((double)image.getSize().getWidth() * scale), MathKt.roundToInt((double)image.getSize().getHeight() * scale));
        SamColorImage samColorImage = SamImageConverter.toSamImage(image);
        BgraRawImage resizedBgraRawImage;
        try {
            // The blank image is passed as the destination of samResizeC, so its size fixes the
            // resized dimensions.
            SamColorImage resizedSamImage = SamImageConverter.createBlankSamImage(imageSize);
            try {
                this.sam.samResizeC(samColorImage, resizedSamImage);
                // The BGRA result is extracted before resizedSamImage is closed just below.
                resizedBgraRawImage = SamImageExtractor.toBgraRawImage(resizedSamImage);
            }
            catch (Throwable caught) {
                try {
                    throw caught;
                }
                finally {
                    // On failure the resized image is closed, and any close error is added to the
                    // original exception as suppressed.
                    AutoCloseableKt.closeFinally(resizedSamImage, caught);
                }
            }
            AutoCloseableKt.closeFinally(resizedSamImage, null);
        }
        catch (Throwable caught) {
            try {
                throw caught;
            }
            finally {
                // This outer handler closes the source SAM image whether the failure came from
                // creating the blank image, resizing or extracting.
                AutoCloseableKt.closeFinally(samColorImage, caught);
            }
        }
        // From here on both native images are closed, and only resizedBgraRawImage is carried
        // forward.
        AutoCloseableKt.closeFinally(samColorImage, null);
        int[] firstParameterOut = new int[1];
        int[] secondParameterOut = new int[1];
        int[] thirdParameterOut = new int[1];
        // The resized BGRA image is converted back because the analysis call takes a
        // SamColorImage.
        SamColorImage analyzedSamImage = SamImageConverter.toSamImage(resizedBgraRawImage);
        try {
            // JNA Memory takes a size in bytes, and here that size is calculatePixelCount of the
            // resized image.
            Memory memory = new Memory(ImageSizeExtKt.calculatePixelCount(resizedBgraRawImage.getSize()));
            try {
                // The three outputs are written here. The buffer is closed right after this call
                // and is never read in this method.
                this.sam.samGetDocumentImageParameters(analyzedSamImage, firstParameterOut, secondParameterOut, thirdParameterOut, memory);
            }
            catch (Throwable caught) {
                try {
                    throw caught;
                }
                finally {
                    CloseableKt.closeFinally(memory, caught);
                }
            }
            CloseableKt.closeFinally(memory, null);
        }
        catch (Throwable caught) {
            try {
                throw caught;
            }
            finally {
                AutoCloseableKt.closeFinally(analyzedSamImage, caught);
            }
        }
        AutoCloseableKt.closeFinally(analyzedSamImage, null);
        // An output of 500 becomes 0.5 after dividing by 1000.
        double firstParameter = (double)firstParameterOut[0] / 1000.0;
        double secondParameter = (double)secondParameterOut[0] / 1000.0;
        double thirdParameter = (double)thirdParameterOut[0] / 1000.0;
        ImageParameters imageParameters = new ImageParameters(firstParameter, secondParameter, thirdParameter);
        return imageParameters;
    }
}
