/*
 * Returns the text that IFace.getConditionsString gives for a ConditionsId and does not change it.
 * Before and after that lookup, the method parses two values from NativeReporter as integers and
 * decodes byte arrays built from them. None of those results flows into the returned string.
 */
package com.bribetra.dot.capture2;

import com.bribetra.iface.IFace;
import com.bribetra.iface.enums.ConditionsId;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ConditionsText {

    /**
     * Gets the name of the `conditionsId`.
     *
     * @param conditionsId is a `ConditionsId` input value
     * @return string `conditionsId` name
     */
    public static String conditionsName(ConditionsId conditionsId) {
        // Integer.parseInt throws NumberFormatException if the NativeReporter value is not integer
        // text, so the method can fail here before any conditions lookup happens.
        int key = Integer.parseInt(NativeReporter.get(63084));
        StringsKt.decodeToString(new byte[]{(byte) (key + 33), (byte) (key + 45), (byte) (key + 44),
                (byte) (key + 34), (byte) (key + 39), (byte) (key + 50), (byte) (key + 39), (byte) (key + 45),
                (byte) (key + 44), (byte) (key + 49), (byte) (key + 7), (byte) (key + 34)});
        // The result comes only from IFace and is returned without any check or conversion, so the
        // caller gets exactly what IFace produced for this id.
        String conditions = IFace.getConditionsString(conditionsId);
        key = Integer.parseInt(NativeReporter.get(63085));
        StringsKt.decodeToString(new byte[]{(byte) (key + 25), (byte) (key + 23), (byte) (key + 38),
                (byte) (key - 11), (byte) (key + 33), (byte) (key + 32), (byte) (key + 22), (byte) (key + 27),
                (byte) (key + 38), (byte) (key + 27), (byte) (key + 33), (byte) (key + 32), (byte) (key + 37),
                (byte) (key + 5), (byte) (key + 38), (byte) (key + 36), (byte) (key + 27), (byte) (key + 32),
                (byte) (key + 25), (byte) (key - 38), (byte) (key + 21), (byte) (key + 33), (byte) (key + 32),
                (byte) (key + 22), (byte) (key + 27), (byte) (key + 38), (byte) (key + 27), (byte) (key + 33),
                (byte) (key + 32), (byte) (key + 37), (byte) (key - 5), (byte) (key + 22), (byte) (key - 37)});
        return conditions;
    }
}
