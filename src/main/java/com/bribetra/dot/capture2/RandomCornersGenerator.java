/*
 * Produces a list of eye-gaze corners of the requested length. Each corner is drawn with
 * SecureRandom from the Corner values, excluding the last two corners already chosen, so no corner
 * repeats within three consecutive picks.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.liveness.eyegaze.Corner;
import com.bribetra.dot.face.liveness.eyegaze.CornersGenerator;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class RandomCornersGenerator implements CornersGenerator {

    public final Random.Default random;

    private final SecureRandom challengeRandom = new SecureRandom();

    public RandomCornersGenerator() {
        super();
        Integer.parseInt(NativeReporter.get(62645));
        StringsKt.decodeToString(new byte[]{});
        this.random = Random.Default;
    }

    /**
     * If count is zero or negative, the range 0 until count is empty and an empty list is
     * returned. If Corner has two or fewer constants, the candidate list can end up empty and
     * nextInt(0) throws IllegalArgumentException.
     */
    @Override
    public final List generate(int count) {
        List corners = new ArrayList();
        Iterator iterator = RangesKt.until(0, count).iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            // takeLast returns fewer than two corners at the start. The first pick therefore
            // chooses among all corners, and the second excludes only the first.
            List previousSamples = CollectionsKt.takeLast(corners, 2);
            Corner[] allCorners = Corner.values();
            List candidates = new ArrayList();
            for (Corner corner : allCorners) {
                if (!previousSamples.contains(corner)) {
                    candidates.add(corner);
                }
            }
            // Example with four corners A, B, C and D: after A and B, the candidates are C and D,
            // and each has an equal chance of being picked.
            corners.add(((Corner)(candidates.get(this.challengeRandom.nextInt(candidates.size())))));
        }
        return corners;
    }
}
