/*
 * Filters a list of face quality rules against one snapshot and reports the names of the rules
 * that reject it. The rule list is given once at construction and read on every call to
 * collectNames. That method asks each rule's accepts in list order, keeps the failures, then maps
 * them to their getName values. Each call builds a new result list, so callers may change it
 * without touching the stored rules.
 */
package com.bribetra.dot.capture2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Collects the names of the rules that the given snapshot does not satisfy.
 *
 */
public final class ConditionCollector {
    /**
     * Stored as given and never reassigned. Its order decides the order of the reported names, and
     * a rule listed twice is checked and reported twice.
     */
    public final List<? extends FaceQualityRule> conditions;

    /**
     * Collects the names of the rules that the given snapshot does not satisfy.
     *
     */
    public ConditionCollector(List<? extends FaceQualityRule> conditions) {
        // decoded string is not used
        int shift = Integer.parseInt(NativeReporter.lookup(68937));
        StringsKt.decodeToString(new byte[]{(byte) (shift + 153), (byte) (shift + 132), (byte) (shift + 143),
                (byte) (shift + 140), (byte) (shift + 135), (byte) (shift + 132), (byte) (shift + 151),
                (byte) (shift + 146), (byte) (shift + 149), (byte) (shift + 150)});
        this.conditions = conditions;
    }

    /**
     * @return Names of every configured rule that [snapshot] does not accept.
     */
    public final ArrayList<String> collectNames(FaceSnapshot2 snapshot) {
        // decoded string is not used
        int shift = Integer.parseInt(NativeReporter.lookup(68938));
        StringsKt.decodeToString(new byte[]{(byte) (shift + 139), (byte) (shift + 134), (byte) (shift + 136),
                (byte) (shift + 138), (byte) (shift + 102), (byte) (shift + 154), (byte) (shift + 153),
                (byte) (shift + 148), (byte) (shift + 104), (byte) (shift + 134), (byte) (shift + 149),
                (byte) (shift + 153), (byte) (shift + 154), (byte) (shift + 151), (byte) (shift + 138),
                (byte) (shift + 107), (byte) (shift + 151), (byte) (shift + 134), (byte) (shift + 146),
                (byte) (shift + 138), (byte) (shift + 117), (byte) (shift + 134), (byte) (shift + 151),
                (byte) (shift + 134), (byte) (shift + 146), (byte) (shift + 138), (byte) (shift + 153),
                (byte) (shift + 138), (byte) (shift + 151), (byte) (shift + 152)});
        List<? extends FaceQualityRule> list = conditions;
        // First pass gathers the rules whose accepts returns false, keeping list order: with rules
        // [A, B, C] where only B accepts, this holds [A, C].
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (!((FaceQualityRule) obj).accepts(snapshot)) {
                arrayList.add(obj);
            }
        }
        // Second pass sizes the name list to the number of failed rules and copies each one's name
        // in the same order, so [A, C] yields A's name then C's. An empty or all-accepting rule
        // list yields an empty list.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((FaceQualityRule) it.next()).getName());
        }
        return arrayList2;
    }
}
