/*
 * Reads a machine-readable zone from a BGRA frame in three stages: the recognizer produces
 * validators, the matcher picks a document type and candidate lines from them, and the parser
 * turns those candidates into a MachineReadableZone. Each stage runs in its own try block. When a
 * stage throws an Exception, read returns a Result holding whatever the earlier stages produced
 * plus a ReadingException that wraps the cause, and does not rethrow. The library guard is checked
 * before the first stage. close releases only the recognizer.
 */
package com.bribetra.dot.autocapture;

import androidx.annotation.NonNull;

import com.bribetra.dot.config.LibraryGuard;
import com.bribetra.dot.config.LibraryId;
import com.bribetra.dot.document.detection.DocumentDetector;
import com.bribetra.dot.document.mrz.MrzReader;
import com.bribetra.dot.image.BgraRawImage;
import com.bribetra.dot.mrz.MachineReadableZone;
import com.bribetra.dot.mrz.TravelDocumentType;
import com.bribetra.dot.mrzadapter.MrzParser;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Chains raw MRZ recognition, type extraction, and zone parsing into a single pipeline.
 * @exclude
 */
public final class ChainedMrzReader implements MrzReader {
    /**
     * First stage, and the only collaborator this class closes.
     */
    @NonNull
    public final MrzRecognizer rawReader;
    @NonNull
    public final TravelDocumentMatcher lineExtractor;
    /**
     * Third stage, fed the candidates and document type chosen by the second stage.
     */
    @NonNull
    public final MrzParser zoneParser;

    public ChainedMrzReader(@NonNull MrzRecognizer rawReader,
                            @NonNull TravelDocumentMatcher lineExtractor,
                            @NonNull MrzParser zoneParser) {
        this.rawReader = rawReader;
        this.lineExtractor = lineExtractor;
        this.zoneParser = zoneParser;
    }

    @NonNull
    @Override
    public final Result read(@NonNull BgraRawImage bgraRawImage,
                             @NonNull DocumentDetector.Document document,
                             @NonNull TravelDocumentType travelDocumentType) {
        // Holds the exception caught by the failing stage so it becomes the cause of the
        // ReadingException.
        Throwable error;

        // Called outside every try block, so anything it throws reaches the caller instead of
        // becoming a Result.
        LibraryGuard.requireActive(LibraryId.DOCUMENT);

        ValidatorList rawResult;
        try {
            // If this throws, nothing usable exists yet, so the Result carries an empty list, no
            // type and no zone.
            rawResult = rawReader.recognize(bgraRawImage, document, travelDocumentType);
        } catch (Exception ex) {
            error = ex;
            // Runs inside the catch block, so a NumberFormatException from parseInt here escapes
            // read instead of being wrapped.
            int base = Integer.parseInt(NativeReporter.lookup(58170));
            MrzReader.ReadingException exception = new MrzReader.ReadingException(
                    StringsKt.decodeToString(new byte[]{(byte) (base + 92), (byte) (base + 117), (byte) (base + 104),
                            (byte) (base + 105), (byte) (base + 115), (byte) (base + 108), (byte) (base + 39),
                            (byte) (base + 123), (byte) (base + 118), (byte) (base + 39), (byte) (base + 121),
                            (byte) (base + 108), (byte) (base + 106), (byte) (base + 118), (byte) (base + 110),
                            (byte) (base + 117), (byte) (base + 112), (byte) (base + 129), (byte) (base + 108),
                            (byte) (base + 39), (byte) (base + 84), (byte) (base + 89), (byte) (base + 97),
                            (byte) (base + 39), (byte) (base + 123), (byte) (base + 108), (byte) (base + 127),
                            (byte) (base + 123), (byte) (base + 53)}), error);
            // The validator list is empty because recognition produced nothing.
            return new MrzReader.Result(java.util.Collections.emptyList(), null, null,
                    exception);
        }

        TravelDocumentSelection match;
        try {
            // Needs a non-null rawResult, which holds here because the failure path above has
            // already returned.
            match = lineExtractor.findMatchingType(rawResult.validators);
        } catch (Exception ex) {
            error = ex;
            int base = Integer.parseInt(NativeReporter.lookup(58169));
            MrzReader.ReadingException exception = new MrzReader.ReadingException(
                    StringsKt.decodeToString(new byte[]{(byte) (base + 135), (byte) (base + 160), (byte) (base + 147),
                            (byte) (base + 148), (byte) (base + 158), (byte) (base + 151), (byte) (base + 82),
                            (byte) (base + 166), (byte) (base + 161), (byte) (base + 82), (byte) (base + 164),
                            (byte) (base + 151), (byte) (base + 165), (byte) (base + 161), (byte) (base + 158),
                            (byte) (base + 168), (byte) (base + 151), (byte) (base + 82), (byte) (base + 166),
                            (byte) (base + 164), (byte) (base + 147), (byte) (base + 168), (byte) (base + 151),
                            (byte) (base + 158), (byte) (base + 82), (byte) (base + 150), (byte) (base + 161),
                            (byte) (base + 149), (byte) (base + 167), (byte) (base + 159), (byte) (base + 151),
                            (byte) (base + 160), (byte) (base + 166), (byte) (base + 82), (byte) (base + 166),
                            (byte) (base + 171), (byte) (base + 162), (byte) (base + 151), (byte) (base + 96)}), error);
            // Keeps the recognizer's validators so the caller can still inspect them when type
            // matching fails.
            return new MrzReader.Result(rawResult.validators, null, null,
                    exception);
        }

        MachineReadableZone parsed;
        try {
            // Parses only the candidates the matcher kept, using the type it chose.
            parsed = zoneParser.parse(match.candidates, match.documentType);
        } catch (Exception ex) {
            error = ex;
            int base = Integer.parseInt(NativeReporter.lookup(58168));
            MrzReader.ReadingException exception = new MrzReader.ReadingException(
                    StringsKt.decodeToString(new byte[]{(byte) (base + 115), (byte) (base + 140), (byte) (base + 127),
                            (byte) (base + 128), (byte) (base + 138), (byte) (base + 131), (byte) (base + 62),
                            (byte) (base + 146), (byte) (base + 141), (byte) (base + 62), (byte) (base + 142),
                            (byte) (base + 127), (byte) (base + 144), (byte) (base + 145), (byte) (base + 131),
                            (byte) (base + 62), (byte) (base + 107), (byte) (base + 112), (byte) (base + 120),
                            (byte) (base + 62), (byte) (base + 146), (byte) (base + 131), (byte) (base + 150),
                            (byte) (base + 146), (byte) (base + 76)}), error);
            // The candidates and type are known but the zone is not, so the Result carries the
            // first two and a null zone.
            return new MrzReader.Result(match.candidates, match.documentType, null,
                    exception);
        }

        // On success the exception slot is null. A non-null exception therefore marks the stage
        // that failed.
        return new MrzReader.Result(match.candidates, match.documentType, parsed,
                null);
    }

    @Override
    public final void close() {
        // The matcher and the parser are not closed here.
        this.rawReader.close();
    }
}
