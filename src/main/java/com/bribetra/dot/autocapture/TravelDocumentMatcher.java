/*
 * Finds the first TravelDocumentType, in enum declaration order, whose format accepts the given
 * lines. Each type is mapped lazily through MrzLineFilter into a TravelDocumentSelection, and that
 * selection's documentType is tested against its candidates. Because the sequence is lazy, mapping
 * stops at the first match. If no type matches, an IllegalArgumentException is thrown with the
 * input list appended to its message.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.mrz.TravelDocumentType;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class TravelDocumentMatcher {
    public final TravelDocumentSelection findMatchingType(List list) {
        int i = Integer.parseInt(NativeReporter.a(53559));
        StringsKt.decodeToString(new byte[0]);
        Object match = null;
        // The sequence is lazy, so MrzLineFilter runs only for types up to and including the first
        // match.
        Iterator it = SequencesKt.map(ArraysKt.asSequence(TravelDocumentType.values()), new MrzLineFilter(this, list)).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // The first type whose matchFormat accepts its candidates wins, so enum order decides
            // ties.
            if (((TravelDocumentSelection) next).documentType.matchFormat(((TravelDocumentSelection) next).candidates)) {
                match = next;
                break;
            }
        }
        TravelDocumentSelection travelDocumentSelection = (TravelDocumentSelection) match;
        if (travelDocumentSelection != null) {
            return travelDocumentSelection;
        }
        // Reached only when every type was tried and none matched.
        throw new IllegalArgumentException(NativeReporter.a(53560) + list);
    }
}
