/*
 * Reads MRZ text from a camera frame by cutting out the lower strip of a detected document and
 * handing it to a native text-recognition call. The constructor copies the model and dictionary
 * bytes into native memory once, and recognize reuses those buffers on every call. recognize turns
 * the document's normalized corners into a pixel quadrilateral and warps it to a size chosen by
 * document format. It converts the result to a SAM image and reads the zero-terminated text the
 * native call writes back. close releases both native buffers, so recognize must not run after it.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.document.autocapture.DetectionPosition;
import com.bribetra.dot.document.detection.DocumentDetector;
import com.bribetra.dot.image.BgraRawImage;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.mrz.TravelDocumentType;
import com.bribetra.dot.samwrap.DocumentSamApi;
import com.bribetra.dot.samwrap.SamImageConverter;

import java.nio.charset.CharacterCodingException;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Recognizes MRZ (Machine Readable Zone) text from a document image using
 * perspective-corrected cropping and SAM text recognition.
 */
public final class MrzRecognizer implements AutoCloseable {

    /**
     * This constant and MAX_NUM_LINES go to the native call both as limits and as the sizes of its
     * scratch arrays.
     */
    private static final int MAX_LINE_SIZE = 200;
    private static final int MAX_NUM_LINES = 4;
    private static final int MRZ_STYLE = 5;

    /**
     * Owned by the caller and shared across calls; it does the perspective warp in recognize.
     */
    public final PerspectiveWarper cropper;
    /**
     * Native copy of the model bytes, passed by pointer on every recognition and freed in close.
     */
    public final com.sun.jna.Memory modelBuffer;
    public final com.sun.jna.Memory dictionaryBuffer;
    public final DocumentSamApi samModel;

    public MrzRecognizer(byte[] modelBytes, byte[] dictionaryBytes, PerspectiveWarper cropper, DocumentSamApi samModel) {
        int base0 = Integer.parseInt(NativeReporter.get(58144));
        byte plus40 = (byte) (base0 + 40);
        byte plus55 = (byte) (base0 + 55);
        byte plus54 = (byte) (base0 + 54);
        StringsKt.decodeToString(new byte[]{(byte) (base0 + 41), plus40, (byte) (base0 + 36), plus55, (byte) (base0 + 56),
                (byte) (base0 + 53), plus40, plus54, (byte) (base0 + 26), plus40, (byte) (base0 + 44),
                (byte) (base0 + 42), (byte) (base0 + 43), plus55, plus54, (byte) (base0 + 5), (byte) (base0 + 60),
                plus55, plus40, plus54});
        int base1 = Integer.parseInt(NativeReporter.get(58145));
        byte minus12 = (byte) (base1 - 12);
        byte minus26 = (byte) (base1 - 26);
        byte minus11 = (byte) (base1 - 11);
        StringsKt.decodeToString(new byte[]{minus12, minus26, (byte) (base1 - 14), (byte) (base1 - 10), minus26, (byte) (base1 - 17),
                (byte) (base1 - 28), minus26, (byte) (base1 - 13), (byte) (base1 - 40), minus26,
                (byte) (base1 - 22), (byte) (base1 - 24), (byte) (base1 - 23), minus11, minus12,
                (byte) (base1 - 61), (byte) (base1 - 6), minus11, minus26, minus12});
        int base2 = Integer.parseInt(NativeReporter.get(58146));
        byte plus80 = (byte) (base2 + 80);
        byte plus85 = (byte) (base2 + 85);
        byte plus91 = (byte) (base2 + 91);
        byte plus76 = (byte) (base2 + 76);
        byte plus89 = (byte) (base2 + 89);
        byte plus72 = (byte) (base2 + 72);
        byte plus87 = (byte) (base2 + 87);
        StringsKt.decodeToString(new byte[]{plus80, plus85, plus91, plus76, plus89, plus85, plus72, (byte) (base2 + 83), (byte) (base2 + 48),
                (byte) (base2 + 84), plus72, (byte) (base2 + 78), plus76, (byte) (base2 + 55), plus76, plus89,
                (byte) (base2 + 90), plus87, plus76, (byte) (base2 + 74), plus91, plus80, (byte) (base2 + 93), plus76,
                (byte) (base2 + 62), plus72, plus89, plus87, plus76, plus89});
        int base3 = Integer.parseInt(NativeReporter.get(58147));
        byte plus103 = (byte) (base3 + 103);
        byte plus112 = (byte) (base3 + 112);
        byte plus104 = (byte) (base3 + 104);
        byte plus119 = (byte) (base3 + 119);
        byte plus100 = (byte) (base3 + 100);
        byte plus117 = (byte) (base3 + 117);
        StringsKt.decodeToString(new byte[]{plus103, (byte) (base3 + 114), (byte) (base3 + 102), (byte) (base3 + 120), plus112,
                plus104, (byte) (base3 + 113), plus119, (byte) (base3 + 86), plus100, plus112, (byte) (base3 + 79),
                (byte) (base3 + 108), (byte) (base3 + 101), plus117, plus100, plus117, (byte) (base3 + 124),
                (byte) (base3 + 68), plus103, plus100, (byte) (base3 + 115), plus119, plus104, plus117});
        // The two collaborators are stored as given. Only the byte arrays are copied, into freshly
        // allocated native memory of exactly their length.
        this.cropper = cropper;
        this.samModel = samModel;

        this.modelBuffer = new com.sun.jna.Memory(modelBytes.length);
        this.modelBuffer.write(0, modelBytes, 0, modelBytes.length);

        this.dictionaryBuffer = new com.sun.jna.Memory(dictionaryBytes.length);
        this.dictionaryBuffer.write(0, dictionaryBytes, 0, dictionaryBytes.length);
    }

    /**
     * Crops the lower part of the document region from the frame using perspective warp,
     * then runs SAM text recognition to recognize MRZ text.
     */
    public final ValidatorList recognize(BgraRawImage frameImage, DocumentDetector.Document document, TravelDocumentType documentType) throws CharacterCodingException {
        int base0 = Integer.parseInt(NativeReporter.get(58148));
        byte plus14 = (byte) (base0 + 14);
        byte plus8 = (byte) (base0 + 8);
        StringsKt.decodeToString(new byte[]{(byte) (base0 + 9), plus14, (byte) (base0 + 25), plus8, (byte) (base0 - 7), plus8,
                (byte) (base0 + 30), (byte) (base0 - 16), (byte) (base0 + 20), plus8, plus14, (byte) (base0 + 12)});
        Integer.parseInt(NativeReporter.get(58149));
        StringsKt.decodeToString(new byte[]{});
        PerspectiveWarper cropper = this.cropper;
        DetectionPosition position = document.getPosition();
        // A non-null type maps by enum constant name, and Enum.valueOf throws
        // IllegalArgumentException when TravelDocumentFormat has no constant with that name.
        // valueOf never returns null, so DEFAULT is used only for a null type.
        TravelDocumentFormat docFormat = documentType == null ? null : TravelDocumentFormat.valueOf(documentType.name());
        if (docFormat == null) {
            docFormat = TravelDocumentFormat.DEFAULT;
        }
        // The width scales a base of 1200 px by the format's relative width. The height is 0.4 of
        // the height implied by the format's ratio. For example, relativeWidth 1.0 and ratio 1.5
        // give 1200 x 320.
        int targetWidth = MathKt.roundToInt(1200 * docFormat.relativeWidth);
        ImageSize targetSize = new ImageSize(targetWidth, MathKt.roundToInt(targetWidth * 0.4d / docFormat.widthToHeightRatio));

        int base1 = Integer.parseInt(NativeReporter.get(58150));
        byte plus210 = (byte) (base1 + 210);
        byte plus204 = (byte) (base1 + 204);
        StringsKt.decodeToString(new byte[]{(byte) (base1 + 205), plus210, (byte) (base1 + 221), plus204, (byte) (base1 + 189), plus204,
                (byte) (base1 + 226), (byte) (base1 + 180), (byte) (base1 + 216), plus204, plus210,
                (byte) (base1 + 208)});
        int base2 = Integer.parseInt(NativeReporter.get(58151));
        byte plus139 = (byte) (base2 + 139);
        byte plus154 = (byte) (base2 + 154);
        byte plus143 = (byte) (base2 + 143);
        byte plus149 = (byte) (base2 + 149);
        byte plus148 = (byte) (base2 + 148);
        StringsKt.decodeToString(new byte[]{(byte) (base2 + 138), plus139, plus154, plus139, (byte) (base2 + 137), plus154, plus143, plus149, plus148,
                (byte) (base2 + 118), plus149, (byte) (base2 + 153), plus143, plus154, plus143, plus149, plus148});
        int base3 = Integer.parseInt(NativeReporter.get(58152));
        byte plus31 = (byte) (base3 + 31);
        byte plus12 = (byte) (base3 + 12);
        byte plus18 = (byte) (base3 + 18);
        byte plus16 = (byte) (16 + base3);
        StringsKt.decodeToString(new byte[]{plus31, plus12, (byte) (base3 + 29), plus18, plus16, plus31, (byte) (base3 - 12),
                (byte) (base3 + 24), plus12, plus18, plus16, (byte) (base3 - 2), (byte) (base3 + 20),
                (byte) (base3 + 37), plus16});

        // The corners go clockwise, upper-left, upper-right, bottom-right, bottom-left, as x,y
        // pixel pairs. Each upper point lies 60% of the way from a top corner to the bottom corner
        // below it, so the quad covers the document's bottom 40%, which matches the 0.4 height
        // factor.
        int[] warpCoords = new int[8];
        ImageSize imgSize = frameImage.getSize();
        // Normalized positions are scaled by the frame's pixel size. For example, a top-left y of
        // 0.2 and a bottom-left y of 0.7 in a 1000 px frame give (0.08 + 0.42) * 1000 = 500.
        warpCoords[0] = MathKt.roundToInt((position.getTopLeft().getX() * 0.4d + position.getBottomLeft().getX() * 0.6d) * imgSize.getWidth());
        warpCoords[1] = MathKt.roundToInt((position.getTopLeft().getY() * 0.4d + position.getBottomLeft().getY() * 0.6d) * imgSize.getHeight());
        warpCoords[2] = MathKt.roundToInt((position.getTopRight().getX() * 0.4d + position.getBottomRight().getX() * 0.6d) * imgSize.getWidth());
        warpCoords[3] = MathKt.roundToInt((position.getTopRight().getY() * 0.4d + position.getBottomRight().getY() * 0.6d) * imgSize.getHeight());
        warpCoords[4] = MathKt.roundToInt(position.getBottomRight().getX() * imgSize.getWidth());
        warpCoords[5] = MathKt.roundToInt(position.getBottomRight().getY() * imgSize.getHeight());
        warpCoords[6] = MathKt.roundToInt(position.getBottomLeft().getX() * imgSize.getWidth());
        warpCoords[7] = MathKt.roundToInt(position.getBottomLeft().getY() * imgSize.getHeight());
        // The warp maps that quadrilateral onto a rectangle of targetSize, so the strip comes out
        // straightened whatever the document's tilt.
        BgraRawImage mrzImage = cropper.warpPerspective(frameImage, warpCoords, targetSize);

        byte[] buffer = new byte[801];
        com.bribetra.dot.sam.image.SamColorImage samImage =
                SamImageConverter.toSamImage(mrzImage);
        try {
            // The call passes both native buffers and the size limits. Only the text buffer is
            // read afterward.
            samModel.samRecognizeModelTextC(samImage, MRZ_STYLE, modelBuffer, dictionaryBuffer,
                    MAX_NUM_LINES, MAX_LINE_SIZE, buffer,
                    new int[MAX_NUM_LINES],
                    new int[MAX_LINE_SIZE],
                    new int[MAX_LINE_SIZE],
                    new int[1],
                    new int[1]);
        } catch (Throwable e) {
            // closes the native image while keeping the recognition failure as the primary exception
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(samImage, e);
            }
        }
        // On success the SAM image is closed here with no pending cause, so it is released on both
        // paths.
        AutoCloseableKt.closeFinally(samImage, null);

        // Decodes only the bytes before the first zero, without throwing on malformed input.
        String nativeString = StringsKt.decodeToString(buffer, 0, ArraysKt.indexOf(buffer, (byte) 0), false);
        String separator = StringsKt.decodeToString(new byte[]{(byte) (Integer.parseInt(NativeReporter.get(58153)) + 71)});
        Integer.parseInt(NativeReporter.get(58154));
        // Replaces each occurrence of the single-byte separator with the string decoded from an
        // empty byte array.
        String finalText = StringsKt.replace(nativeString, separator, StringsKt.decodeToString(new byte[0]), false);
        List<String> mrzLines = StringsKt.split(finalText, new char[]{}, false, 0);
        // The split lines go to ValidatorList as the result; no check against the document format
        // happens here.
        return new ValidatorList(mrzLines);
    }

    @Override
    public final void close() {
        // Frees both native buffers that recognize relies on; nothing here guards against a second
        // close or later use.
        this.modelBuffer.close();
        this.dictionaryBuffer.close();
    }
}
