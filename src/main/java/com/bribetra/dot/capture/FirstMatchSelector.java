/*
 * Picks a resolution by aspect ratio. It first collects the long-to-short ratios of candidates
 * that fit within ResultSelectorFactory.limit. It then walks all candidates in reversed
 * ResultComparator order and hands the first ratio also found among the fitting ones to an
 * AspectRatioSelector, which makes the actual choice from the full candidate list.
 * ResultSelectorFactory.create uses this class for MATCHING_RATIO requests.
 */
package com.bribetra.dot.capture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class FirstMatchSelector implements ResolutionSelector {

    @Override
    public Resolution select(List candidates) {
        int offset = Integer.parseInt(NativeReporter.read(35491));
        byte[] buffer = new byte[11];
        buffer[0] = (byte) (offset + 227);
        buffer[1] = (byte) (offset + 214);
        buffer[2] = (byte) (offset + 228);
        buffer[3] = (byte) (offset + 224);
        buffer[4] = (byte) (offset + 221);
        buffer[5] = (byte) (offset + 230);
        buffer[6] = (byte) (offset + 229);
        buffer[7] = (byte) (offset + 218);
        buffer[8] = (byte) (offset + 224);
        buffer[9] = (byte) (offset + 223);
        buffer[10] = (byte) (offset + 228);
        StringsKt.decodeToString(buffer);
        final ArrayList<Resolution> resolutions = new ArrayList<>();
        for (Object next : candidates) {
            // Every element is cast to Resolution, so a list holding anything else fails with
            // ClassCastException. limit is the static built from Integer.MAX_VALUE in
            // ResultSelectorFactory.
            if (((Resolution) next).fitsWithin(ResultSelectorFactory.limit)) {
                resolutions.add((Resolution) next);
            }
        }
        final ArrayList<Float> ratios = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resolutions, 10));
        for (Resolution resolution : resolutions) {
            // The ratio is long side over short side as a float, so orientation does not matter:
            // 1920x1080 and 1080x1920 both give 1.7777778.
            ratios.add(Float.valueOf((float) resolution.getLongSide() / resolution.getShortSide()));
        }
        // This sorts the full candidate list, not only those that fit, but a ratio from it is
        // accepted below only if some fitting resolution shares it.
        final Collection sorted = CollectionsKt.sortedWith(candidates, new ResultComparator());
        final List cropRatio;
        // Lists of zero or one element are copied as they are. Longer ones are reversed, so the
        // comparator's last element is tried first.
        if (sorted.size() <= 1) {
            cropRatio = CollectionsKt.toList(sorted);
        } else {
            cropRatio = CollectionsKt.toMutableList(sorted);
            CollectionsKt.reverse(cropRatio);
        }
        final ArrayList<Float> sizeRatio2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cropRatio, 10));
        for (Object item : cropRatio) {
            Resolution resolution = (Resolution) item;
            sizeRatio2.add(Float.valueOf((float) resolution.getLongSide() / resolution.getShortSide()));
        }
        // The first ratio, in this order, that an accepted resolution also has.
        for (Float ratio : sizeRatio2) {
            // Float.equals compares bits exactly. Both lists compute ratios the same way, so a
            // candidate that also fits always matches its own ratio: 640x480 gives 1.3333334 in
            // both.
            if (ratios.contains(Float.valueOf(ratio.floatValue()))) {
                return new AspectRatioSelector(ratio.floatValue()).select(candidates);
            }
        }
        // Reached when no candidate fits the limit, including when the candidate list is empty.
        // The message is built from offsets and thrown as NoSuchElementException.
        offset = Integer.parseInt(NativeReporter.read(35492));
        throw new NoSuchElementException(StringsKt.decodeToString(new byte[]{(byte) (offset + 47), (byte) (offset + 91), (byte) (offset + 88), (byte) (offset + 88), (byte) (offset + 81), (byte) (offset + 79), (byte) (offset + 96), (byte) (offset + 85), (byte) (offset + 91), (byte) (offset + 90), (byte) (offset + 12), (byte) (offset + 79), (byte) (offset + 91), (byte) (offset + 90), (byte) (offset + 96), (byte) (offset + 77), (byte) (offset + 85), (byte) (offset + 90), (byte) (offset + 95), (byte) (offset + 12), (byte) (offset + 90), (byte) (offset + 91), (byte) (offset + 12), (byte) (offset + 81), (byte) (offset + 88), (byte) (offset + 81), (byte) (offset + 89), (byte) (offset + 81), (byte) (offset + 90), (byte) (offset + 96), (byte) (offset + 12), (byte) (offset + 89), (byte) (offset + 77), (byte) (offset + 96), (byte) (offset + 79), (byte) (offset + 84), (byte) (offset + 85), (byte) (offset + 90), (byte) (offset + 83), (byte) (offset + 12), (byte) (offset + 96), (byte) (offset + 84), (byte) (offset + 81), (byte) (offset + 12), (byte) (offset + 92), (byte) (offset + 94), (byte) (offset + 81), (byte) (offset + 80), (byte) (offset + 85), (byte) (offset + 79), (byte) (offset + 77), (byte) (offset + 96), (byte) (offset + 81), (byte) (offset + 26)}));
    }
}
