package com.ixnotec.dragon.toolkit.elvis;

import java.util.ArrayList;
import java.util.List;

import com.ixnotec.dragon.toolkit.util.internal.ArrayBackedList;

/**
 * This class implements a filter for Elvis recognition results.
 * <p>
 * It performs the following functions:
 * <ul>
 * <li> Removes duplicate entries as defined below</li>
 * </ul>
 *
 * We say that two entries are duplicates if their constraint labels are exactly the same
 * and if their words are exactly the same.
 *
 * If more than one choice is found to be a duplicate, we keep the one that comes
 * first in the n-best list.
 *
 */

public class DefaultResultFilter implements ElvisResultFilter {

    /**
     * Returns whether candidate e1 is a duplicate of candidate e2;
     * i.e., true if and only if they have the same constraint labels and
     * the same words.
     *
     * @param e1 is the first entry
     * @param e2 is the second entry
     * @return whether e1 and e2 are duplicates
     */
    private static boolean isDuplicate(ElvisNbestList.Entry e1, ElvisNbestList.Entry e2) {
        // A null constraint matches only another null constraint.
        String c1 = e1.getConstraint();
        String c2 = e2.getConstraint();
        if ((c1 != null && c2 == null) || (c1 == null && c2 != null)) {
            return false;
        }
        if (c1 != null && c2 != null) {
            if (!c2.equals(c1)) {
                return false;
            }
        }

        List<ElvisNbestList.Entry.Word> w1 = e1.getWords();
        List<ElvisNbestList.Entry.Word> w2 = e2.getWords();
        int s1 = w1.size();
        int s2 = w2.size();
        // Lists of different lengths are never duplicates. Otherwise words are compared in order
        // using Word.equals.
        if (s1 != s2) {
            return false;
        }

        for (int i = 0; i < s1; i++) {
            if (!w1.get(i).equals(w2.get(i))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public ElvisResult applyFilter(ElvisResult elvisResult) {
        // A zero or negative count yields null, not an empty result.
        if (elvisResult.getChoiceCount() <= 0) {
            return null;
        }

        // This filter assumes that the best choice is first in the n-best list,
        // with the remaining choices ordered from best to worst, so we can compare
        // each choice with ones that precede it, knowing that they're higher
        // ranked, and thus can be interpreted as eliminating ones of higher
        // confidence but the same semantic interpretation for our duplicate
        // removal algorithm.
        ArrayBackedList originalEntries = elvisResult.getChoiceList();
        List<ElvisNbestList.Entry> uniqueEntries = new ArrayList<ElvisNbestList.Entry>(originalEntries.size());
        // The first, best-ranked entry is always kept.
        uniqueEntries.add((ElvisNbestList.Entry) originalEntries.get(0));
        // Add in rest [1..N)
        for (int i = 1; i < originalEntries.size(); i++) {
            ElvisNbestList.Entry candidate = (ElvisNbestList.Entry) originalEntries.get(i);
            boolean duplicate = false;
            // Each candidate is compared only with entries already kept, so the earliest of any
            // duplicates survives. For example, [A, B, A', C] with A' a duplicate of A becomes [A,
            // B, C]. The cost is quadratic in list size.
            for (int j = 0; j < uniqueEntries.size(); j++) {
                if (isDuplicate(uniqueEntries.get(j), candidate)) {
                    duplicate = true;
                    break;
                }
            }

            if (!duplicate) {
                uniqueEntries.add(candidate);
            }
        }

        ElvisNbestList uniqueList = new ElvisNbestList(uniqueEntries);

        if (uniqueList.size() > 0) {
            // Only the choice list is filtered. Every other field is copied unchanged.
            return new ElvisResult(uniqueList,
                                   elvisResult.getGateConfidence(),
                                   elvisResult.getWakeupStartTimestamp(),
                                   elvisResult.getWakeupEndTimestamp(),
                                   elvisResult.getWakeupCommandStartTimestamp(),
                                   elvisResult.getWakeupCommandEndTimestamp(),
                                   elvisResult.getWakeupStatus(),
                                   elvisResult.getMiscLogging());
        }
        return null;
    }
}
