/*
 * Bundles what one document detection run needs: a region rectangle, an ImageCropper2, the
 * detector, an MRZ reader and the accepted travel document types. All five references are final
 * and stored exactly as given. The session is AutoCloseable, but closing it releases only the MRZ
 * reader. The detector and cropper stay with their owners, so try-with-resources on a session
 * frees just that one resource.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.document.detection.DocumentDetector;
import com.bribetra.dot.document.mrz.MrzReader;
import com.bribetra.dot.samwrap.ImageCropper2;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class DocumentDetectionSession implements AutoCloseable {
    /**
     * Stored as given and not released by close.
     */
    public final ImageCropper2 frameSource;
    public final RectangleDouble rectangle;
    public final MrzReader mrzReader;
    public final DocumentDetector detector;
    /**
     * The document types this session accepts, wrapped in a TravelDocumentList.
     */
    public final TravelDocumentList documentTypes;

    public DocumentDetectionSession(RectangleDouble rectangle, ImageCropper2 frameSource, DocumentDetector detector, MrzReader mrzReader, TravelDocumentList documentTypes) {
        int i = Integer.parseInt(NativeReporter.a(57896));
        StringsKt.decodeToString(new byte[]{(byte) (i + 168), (byte) (i + 172), (byte) (i + 160), (byte) (i + 166),
                (byte) (i + 164), (byte) (i + 130), (byte) (i + 177), (byte) (i + 174), (byte) (i + 175),
                (byte) (i + 175), (byte) (i + 164), (byte) (i + 177)});
        int i2 = Integer.parseInt(NativeReporter.a(57897));
        StringsKt.decodeToString(new byte[]{(byte) (i2 + 200), (byte) (i2 + 211), (byte) (i2 + 199), (byte) (i2 + 217),
                (byte) (i2 + 209), (byte) (i2 + 201), (byte) (i2 + 210), (byte) (i2 + 216), (byte) (i2 + 168),
                (byte) (i2 + 201), (byte) (i2 + 216), (byte) (i2 + 201), (byte) (i2 + 199), (byte) (i2 + 216),
                (byte) (i2 + 211), (byte) (i2 + 214)});
        int i3 = Integer.parseInt(NativeReporter.a(57898));
        StringsKt.decodeToString(new byte[]{(byte) (i3 + 3), (byte) (i3 + 8), (byte) (i3 + 16), (byte) (i3 - 24),
                (byte) (i3 - 5), (byte) (i3 - 9), (byte) (i3 - 6), (byte) (i3 - 5), (byte) (i3 + 8)});
        int i4 = Integer.parseInt(NativeReporter.a(57899));
        StringsKt.decodeToString(new byte[]{(byte) (i4 + 119), (byte) (i4 + 131), (byte) (i4 + 114), (byte) (i4 + 126),
                (byte) (i4 + 118), (byte) (i4 + 97), (byte) (i4 + 114), (byte) (i4 + 131), (byte) (i4 + 114),
                (byte) (i4 + 126), (byte) (i4 + 118), (byte) (i4 + 133), (byte) (i4 + 118), (byte) (i4 + 131),
                (byte) (i4 + 132), (byte) (i4 + 86), (byte) (i4 + 135), (byte) (i4 + 114), (byte) (i4 + 125),
                (byte) (i4 + 134), (byte) (i4 + 114), (byte) (i4 + 133), (byte) (i4 + 128), (byte) (i4 + 131)});
        this.rectangle = rectangle;
        this.frameSource = frameSource;
        this.detector = detector;
        this.mrzReader = mrzReader;
        this.documentTypes = documentTypes;
    }

    @Override
    public void close() throws Exception {
        // Any exception from the reader propagates. Calling close twice calls the reader's close
        // twice.
        this.mrzReader.close();
    }
}
