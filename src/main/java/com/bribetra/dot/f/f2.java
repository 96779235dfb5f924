/*
 * Holds one ConditionsText and one ConditionsValidator, each created fresh whenever an f2 is
 * constructed, in two final fields.
 */
package com.bribetra.dot.f;

import com.bribetra.dot.capture2.ConditionsText;
import com.bribetra.dot.capture2.ConditionsValidator;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class f2
{
    /**
     * ConditionsText instance created in the constructor and never replaced afterwards.
     */
    public final ConditionsText a;
    /**
     * ConditionsValidator instance created in the constructor, fixed for the object's lifetime.
     */
    public final ConditionsValidator b;

    /**
     * Creates both objects first and assigns them to the fields only at the end.
     */
    public f2() {
        ConditionsText conditionsText = new ConditionsText();
        ConditionsValidator conditionsValidator = new ConditionsValidator();
        int key = Integer.parseInt(NativeReporter.a(42131));
        byte ch = (byte) (key + 99);
        byte ch1 = (byte) (key + 103);
        StringsKt.decodeToString(new byte[]{(byte) (key + 107), (byte) (key + 72), ch, (byte) (key + 101), ch1, (byte) (key + 67), (byte) (key + 102), ch, (byte) (key + 114), (byte) (key + 118), ch1, (byte) (key + 116)});
        int key1 = Integer.parseInt(NativeReporter.a(42132));
        byte ch2 = (byte) (key1 + 23);
        byte ch3 = (byte) (key1 + 22);
        byte ch4 = (byte) (key1 + 17);
        byte ch5 = (byte) (key1 + 28);
        byte ch6 = (byte) (key1 + 9);
        StringsKt.decodeToString(new byte[]{(byte) (key1 + 11), ch2, ch3, (byte) (key1 + 12), ch4, ch5, ch4, ch2, ch3, (byte) (key1 + 27), (byte) (key1 - 19), (byte) (key1 + 30), ch6, (byte) (key1 + 20), (byte) (key1 + 29), ch6, ch5, ch2, (byte) (key1 + 26)});
        this.a = conditionsText;
        this.b = conditionsValidator;
    }
}
