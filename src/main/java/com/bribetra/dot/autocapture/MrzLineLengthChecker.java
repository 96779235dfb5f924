/*
 * Decides by line length alone whether a list of text lines could be an MRZ. For each of the TD1,
 * TD2 and TD3 formats, every line is flagged as inside or outside that format's length range. The
 * format matches when the longest run of consecutive in-range lines equals its line count, and the
 * check passes if any of the three formats matches.
 */
package com.bribetra.dot.autocapture;

import androidx.annotation.NonNull;

import com.bribetra.dot.mrz.TravelDocumentType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

/**
 * Validates MRZ line lengths against expected ranges.
 * @exclude
 */
public final class MrzLineLengthChecker implements MrzLineLengthRule {
    public static final IntRange td1LengthRange;
    public static final IntRange td2LengthRange;
    public static final IntRange td3LengthRange;
    static
    {
        // IntRange includes both ends, so for TD1 lines of length 20 and 35 both pass. The ranges
        // overlap, so one line can count toward several formats.
        td1LengthRange = new IntRange(20, 35);
        td2LengthRange = new IntRange(26, 40);
        td3LengthRange = new IntRange(32, 50);
    }

    /**
     * Line counts come from TravelDocumentType at class initialisation.
     */
    public static final int td1LineCount = TravelDocumentType.TD1.getCountOfLines();
    public static final int td2LineCount = TravelDocumentType.TD2.getCountOfLines();
    public static final int td3LineCount = TravelDocumentType.TD3.getCountOfLines();

    public final boolean hasExpectedLineCount(@NonNull List zone) {
        ArrayList td1List = lineLengthFlags(zone, td1LengthRange);
        ArrayList td2List = lineLengthFlags(zone, td2LengthRange);
        ArrayList td3List = lineLengthFlags(zone, td3LengthRange);
        // This is an equality test, so a run longer than the format's line count fails for that
        // format, though it can still match another one.
        boolean td1Flag = this.maxConsecutiveValid(td1List) == td1LineCount;
        boolean td2Flag = this.maxConsecutiveValid(td2List) == td2LineCount;
        boolean td3Flag = this.maxConsecutiveValid(td3List) == td3LineCount;

        return td1Flag || td2Flag || td3Flag;
    }

    /**
     * Returns one flag per input line in the same order; an empty list gives an empty list. For
     * example, with range 20–35, lines of length 30, 44 and 20 give true, false, true.
     */
    public static final ArrayList lineLengthFlags(@NonNull List lines, @NonNull IntRange range) {
        int line;
        ArrayList textLength = new ArrayList(CollectionsKt.collectionSizeOrDefault(lines, 10));
        Iterator iterator = lines.iterator();

        while (iterator.hasNext()) {
            String text = (String) iterator.next();
            line = range.getFirst();
            int lineLength = range.getLast();
            int currentLineLength = text.length();
            // Inclusive on both ends, matching IntRange's contains.
            boolean flag = line <= currentLineLength ? ((currentLineLength <= lineLength)) : false;
            Boolean boxedFlag = flag;
            textLength.add(boxedFlag);
        }

        return textLength;
    }

    /**
     * Gives the longest run of true flags. For example, [true, true, false, true] counts 1, 2, 0,
     * 1 and returns 2. An empty list returns 0, and a null element throws when unboxed.
     */
    public static final int maxConsecutiveValid(@NonNull ArrayList flags) {
        int maxCount = 0;
        int currentCount = 0;

        boolean isValid;
        // The maximum is updated after every element, so a run that ends the list is still
        // counted.
        for (Iterator iterator = flags.iterator(); iterator.hasNext(); maxCount = Math.max(maxCount, currentCount)) {
            boolean flag = (Boolean) iterator.next();
            if (isValid = flag) {
                ++currentCount;
            } else {
                currentCount = 0;
            }
        }
        return maxCount;
    }
}
