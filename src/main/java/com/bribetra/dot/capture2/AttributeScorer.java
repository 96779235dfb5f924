/*
 * Computes a weighted average score for a face from the set of attribute filters read from
 * FaceAttributeWeights. weightedScore reads each filter's attribute from the marker and normalizes
 * it through that filter's own options. It then averages the normalized values, weighting each one
 * by its filter's threshold. An attribute that cannot be read is not skipped: it aborts the whole
 * score with an IllegalArgumentException, so a score is either built from every filter or not
 * returned at all.
 */
package com.bribetra.dot.capture2;

import com.bribetra.iface.IFaceException;
import com.bribetra.iface.enums.FaceAttributeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class AttributeScorer {
    /**
     * Holds the set read from FaceAttributeWeights.weights as it is, so its contents and iteration
     * order drive every score.
     */
    public final Collection attributes;
    public final EmptyHolder0 normalizer;
    public final NoOpHolder aggregator;

    public AttributeScorer() {
        Set weights = FaceAttributeWeights.weights;
        EmptyHolder0 normalizer = new EmptyHolder0();
        NoOpHolder aggregator = new NoOpHolder();
        // the decoded strings are computed and discarded
        int key = Integer.parseInt(NativeReporter.lookup(71577));
        // Each lookup result must parse as an int, or construction fails with
        // NumberFormatException; the parsed value is added to every byte before decoding.
        StringsKt.decodeToString(new byte[]{(byte) (key + 143), (byte) (key + 138), (byte) (key + 140),
                (byte) (key + 142), (byte) (key + 106), (byte) (key + 157), (byte) (key + 157), (byte) (key + 155),
                (byte) (key + 146), (byte) (key + 139), (byte) (key + 158), (byte) (key + 157), (byte) (key + 142),
                (byte) (key + 109), (byte) (key + 142), (byte) (key + 156), (byte) (key + 140), (byte) (key + 155),
                (byte) (key + 146), (byte) (key + 153), (byte) (key + 157), (byte) (key + 152), (byte) (key + 155),
                (byte) (key + 156)});
        int key2 = Integer.parseInt(NativeReporter.lookup(71578));
        StringsKt.decodeToString(new byte[]{(byte) (key2 + 57), (byte) (key2 + 52), (byte) (key2 + 54),
                (byte) (key2 + 56), (byte) (key2 + 20), (byte) (key2 + 71), (byte) (key2 + 71), (byte) (key2 + 69),
                (byte) (key2 + 60), (byte) (key2 + 53), (byte) (key2 + 72), (byte) (key2 + 71), (byte) (key2 + 56),
                (byte) (key2 + 25), (byte) (key2 + 52), (byte) (key2 + 54), (byte) (key2 + 71), (byte) (key2 + 66),
                (byte) (key2 + 69), (byte) (key2 + 76)});
        int key3 = Integer.parseInt(NativeReporter.lookup(71579));
        StringsKt.decodeToString(new byte[]{(byte) (key3 + 227), (byte) (key3 + 209), (byte) (key3 + 213),
                (byte) (key3 + 211), (byte) (key3 + 212), (byte) (key3 + 224), (byte) (key3 + 209),
                (byte) (key3 + 208), (byte) (key3 + 173), (byte) (key3 + 226), (byte) (key3 + 209),
                (byte) (key3 + 222), (byte) (key3 + 205), (byte) (key3 + 211), (byte) (key3 + 209),
                (byte) (key3 + 178), (byte) (key3 + 205), (byte) (key3 + 207), (byte) (key3 + 224),
                (byte) (key3 + 219), (byte) (key3 + 222), (byte) (key3 + 229)});
        // Fields are assigned only after all three lookups succeed, so a failed parse leaves no
        // partly built scorer.
        this.attributes = weights;
        this.normalizer = normalizer;
        this.aggregator = aggregator;
    }

    /**
     * The marker must be a FaceWrapper, or the cast inside the loop throws ClassCastException on
     * the first filter. An empty filter set skips the loop and returns 0.0.
     */
    public final double weightedScore(Marker2 marker) {
        Integer.parseInt(NativeReporter.lookup(71580));
        StringsKt.decodeToString(new byte[]{});
        Iterable attributes = this.attributes;
        // Pre-sizes the list to the collection's size, or to 10 when the iterable does not report
        // one.
        ArrayList scored = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attributes, 10));
        for (AttributeFilter filter : (Iterable<AttributeFilter>) attributes) {
            Integer.parseInt(NativeReporter.lookup(71581));
            StringsKt.decodeToString(new byte[]{});
            Integer.parseInt(NativeReporter.lookup(71582));
            StringsKt.decodeToString(new byte[]{});
            AttributeThreshold scoredAttribute = null;
            try {
                FaceAttributeId attributeId = filter.attributeId;
                float value = ((FaceWrapper) marker).getAttribute(attributeId);
                // The raw float is mapped by the filter's own options together with filter.score;
                // the result becomes the per-item value used in the weighted sum.
                double normalized = filter.options.normalize(value, filter.score);
                scoredAttribute = new AttributeThreshold(filter, normalized);
            } catch (IFaceException e) {
                // an unreadable attribute is rejected below
            }
            // A null here means getAttribute or normalize threw IFaceException; the loop stops at
            // the first such filter and throws, so no partial score is ever returned.
            if (scoredAttribute != null) {
                scored.add(scoredAttribute);
                continue;
            }
            int key = Integer.parseInt(NativeReporter.lookup(71583));
            String message = StringsKt.decodeToString(new byte[]{(byte) (key + 29), (byte) (key + 48),
                    (byte) (key + 60), (byte) (key + 64), (byte) (key + 52), (byte) (key + 61), (byte) (key + 48),
                    (byte) (key + 47), (byte) (key - 21), (byte) (key + 65), (byte) (key + 44), (byte) (key + 55),
                    (byte) (key + 64), (byte) (key + 48), (byte) (key - 21), (byte) (key + 66), (byte) (key + 44),
                    (byte) (key + 62), (byte) (key - 21), (byte) (key + 57), (byte) (key + 64), (byte) (key + 55),
                    (byte) (key + 55), (byte) (key - 7)});
            throw new IllegalArgumentException(message);
        }
        int size = scored.size();
        // Example: per-item values 0.8 and 0.5 with attribute thresholds 2 and 1 give (0.8*2 +
        // 0.5*1) / (2 + 1) = 2.1 / 3 = 0.7.
        double weightSum = 0.0;
        double weightedSum = 0.0;
        for (int i = 0; i < size; i++) {
            AttributeThreshold item = (AttributeThreshold) scored.get(i);
            int key = Integer.parseInt(NativeReporter.lookup(71584));
            StringsKt.decodeToString(new byte[]{(byte) (key + 222), (byte) (key + 217), (byte) (key + 219),
                    (byte) (key + 221), (byte) (key + 185), (byte) (key + 236), (byte) (key + 236), (byte) (key + 234),
                    (byte) (key + 225), (byte) (key + 218), (byte) (key + 237), (byte) (key + 236),
                    (byte) (key + 221)});
            double threshold = item.threshold;
            double weight = item.attribute.threshold;
            weightedSum += threshold * weight;
            weightSum += weight;
        }
        // A zero weight total, which includes an empty filter set, returns 0.0 instead of dividing
        // 0 by 0.
        return Double.compare(weightSum, 0.0) == 0 ? 0.0 : weightedSum / weightSum;
    }
}
