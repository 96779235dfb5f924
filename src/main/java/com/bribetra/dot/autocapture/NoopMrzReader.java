/*
 * Implements MrzReader without reading anything. Every call returns a result with an empty
 * validator list and no type, zone or error, and close does nothing. The factory selects it when
 * no configured validator needs MRZ reading.
 */
package com.bribetra.dot.autocapture;

import androidx.annotation.NonNull;

import com.bribetra.dot.document.detection.DocumentDetector;
import com.bribetra.dot.document.mrz.MrzReader;
import com.bribetra.dot.image.BgraRawImage;
import com.bribetra.dot.mrz.TravelDocumentType;

/**
 * No-op MRZ reader that returns an empty result.
 * @exclude
 */
public final class NoopMrzReader implements MrzReader {
    @NonNull
    @Override
    public final Result read(@NonNull BgraRawImage bgraRawImage, @NonNull DocumentDetector.Document document, @NonNull TravelDocumentType travelDocumentType) {
        return new Result(java.util.Collections.emptyList(), null, null, null);
    }

    @Override
    public final void close() {
    }
}
