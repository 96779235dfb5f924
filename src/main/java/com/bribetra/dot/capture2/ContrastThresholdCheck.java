/*
 * Face quality rule that accepts a frame only when the detected face's image contrast score is at
 * or below a fixed threshold. The constructor checks the threshold against the interval 0.0 to 1.0
 * through RangeValidator. It then sets the rule name from a looked-up value and builds the query
 * that getQuery hands out. FaceTrackFactory merges the queries of all rules into one detection
 * query, so the detector is asked for what each rule's accepts method later reads from the frame.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.config.RangeValidator;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.quality.FaceAttribute;
import com.bribetra.dot.face.quality.FaceImageQuality;
import com.bribetra.dot.face.quality.FaceImageQualityQuery;
import com.bribetra.dot.face.quality.FaceQuality;
import com.bribetra.dot.face.quality.FaceQualityQuery;
import com.bribetra.dot.face.quality.HeadPoseQuery;
import com.bribetra.dot.face.quality.WearablesQuery;
import com.bribetra.dot.face.quality.ExpressionQuery;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ContrastThresholdCheck implements FaceQualityRule {
    /**
     * Inclusive upper bound for the contrast score, expected to lie between 0.0 and 1.0.
     */
    public final double threshold;
    public final String name;
    public final FaceQualityQuery query;

    @Override
    public final boolean accepts(FaceSnapshot2 frame) {
        String string = NativeReporter.lookup(32123);
        Integer number = Integer.parseInt(string);
        StringsKt.decodeToString(new byte[]{(byte)(number+94),(byte)(number+89),(byte)(number+91),(byte)(number+93),(byte)(number+57),(byte)(number+109),(byte)(number+108),(byte)(number+103),(byte)(number+59),(byte)(number+89),(byte)(number+104),(byte)(number+108),(byte)(number+109),(byte)(number+106),(byte)(number+93),(byte)(number+62),(byte)(number+106),(byte)(number+89),(byte)(number+101),(byte)(number+93),(byte)(number+72),(byte)(number+89),(byte)(number+106),(byte)(number+89),(byte)(number+101),(byte)(number+93),(byte)(number+108),(byte)(number+93),(byte)(number+106),(byte)(number+107)});
        // Walks from face to quality to image quality to contrast. A null at any link means there
        // is no score, and the frame is rejected.
        FaceDetector.Face face = frame.face;
        if (face != null) {
            FaceQuality quality = face.getFaceQuality();
            if (quality != null) {
                FaceImageQuality image = quality.getImageQuality();
                if (image != null) {
                    FaceAttribute contrast = image.getContrast();
                    if (contrast != null) {
                        // The comparison is inclusive: with a threshold of 0.4, a score of 0.4 is
                        // accepted and 0.41 is rejected.
                        return contrast.getScore() <= threshold;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public String getName() { return this.name; }

    @Override
    public FaceQualityQuery getQuery() { return this.query; }

    public ContrastThresholdCheck(double threshold) {
        this.threshold = threshold;
        // The range check runs after the field is assigned but before the name and query are
        // built, so anything it does happens before those steps.
        RangeValidator.checkRange(threshold, new IntervalDouble(0.0, 1.0));
        String string = NativeReporter.lookup(32121);
        Integer number = Integer.parseInt(string);
        byte[] name1 = new byte[]{(byte)(number+124),(byte)(number+136),(byte)(number+135),(byte)(number+141),(byte)(number+139),(byte)(number+122),(byte)(number+140),(byte)(number+141),(byte)(number+152),(byte)(number+141),(byte)(number+136),(byte)(number+136),(byte)(number+152),(byte)(number+129),(byte)(number+130),(byte)(number+128),(byte)(number+129)};
        this.name = StringsKt.decodeToString(name1);
        string = NativeReporter.lookup(32122);
        number = Integer.parseInt(string);
        SetsKt.setOf(StringsKt.decodeToString(new byte[]{(byte)(number+66),(byte)(number+61),(byte)(number+63),(byte)(number+65),(byte)(number+91),(byte)(number+75),(byte)(number+81),(byte)(number+80),(byte)(number+91),(byte)(number+75),(byte)(number+66),(byte)(number+91),(byte)(number+62),(byte)(number+75),(byte)(number+81),(byte)(number+74),(byte)(number+64),(byte)(number+79)}));
        // The image-quality part has only its third flag set, and the head pose, wearables and
        // expression parts are default queries. getQuery returns this object for merging in
        // FaceTrackFactory.
        this.query = new FaceQualityQuery(new FaceImageQualityQuery(false, false, true, false, false, false, false), new HeadPoseQuery(), new WearablesQuery(), new ExpressionQuery());
    }
}
