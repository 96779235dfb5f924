/*
 * Narrows a candidate list to resolutions for which fitsWithin returns true against one bounding
 * Resolution, then lets the inner ResolutionSelector choose among those left. It composes with
 * other selectors: with an AspectRatioSelector inside, the result is the largest matching-ratio
 * resolution among those that fit.
 */
package com.bribetra.dot.capture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Filters resolutions by a predicate before delegating to the inner [selector].
 * Falls back to the inner selector's choice over an empty set if no resolutions match.
 */
public final class PredicateFilteringSelector implements ResolutionSelector {
    /**
     * A Resolution used as the bound; each candidate is tested by calling its fitsWithin with this
     * value.
     */
    public final Resolution predicate;
    public final ResolutionSelector selector;

    public PredicateFilteringSelector(final Resolution predicate, final ResolutionSelector selector) {
            super();
            Integer.parseInt(NativeReporter.get(47659));
            StringsKt.decodeToString(new byte[]{});
            int offset = Integer.parseInt(NativeReporter.get(47660));
            StringsKt.decodeToString(new byte[]{(byte) (offset + 181), (byte) (offset + 168), (byte) (offset + 182),
                    (byte) (offset + 178), (byte) (offset + 175), (byte) (offset + 184), (byte) (offset + 183),
                    (byte) (offset + 172), (byte) (offset + 178), (byte) (offset + 177), (byte) (offset + 150),
                    (byte) (offset + 168), (byte) (offset + 175), (byte) (offset + 168), (byte) (offset + 166),
                    (byte) (offset + 183), (byte) (offset + 172), (byte) (offset + 178), (byte) (offset + 177),
                    (byte) (offset + 150), (byte) (offset + 183), (byte) (offset + 181), (byte) (offset + 164),
                    (byte) (offset + 183), (byte) (offset + 168), (byte) (offset + 170), (byte) (offset + 188)});
            this.predicate = predicate;
            this.selector = selector;
        }

    @Override
    public Resolution select(final List<? extends Resolution> available) {
        int offset = Integer.parseInt(NativeReporter.get(47661));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 103), (byte) (offset + 90), (byte) (offset + 104),
                (byte) (offset + 100), (byte) (offset + 97), (byte) (offset + 106), (byte) (offset + 105),
                (byte) (offset + 94), (byte) (offset + 100), (byte) (offset + 99), (byte) (offset + 104)});
        final List source = available;
        // A new list is built so the caller's list is not modified, and the inner selector sees
        // the matching entries in their original order.
        final ArrayList matching = new ArrayList<>();
        final Iterator iterator = source.iterator();

        Object element;
        while(iterator.hasNext()) {
            element = iterator.next();
            if (((Resolution)element).fitsWithin(this.predicate)) {
                matching.add(element);
            }
        }

        // When nothing fits, the inner selector receives an empty list; with AspectRatioSelector
        // as the inner selector that yields null.
        return this.selector.select(matching);
    }
}
