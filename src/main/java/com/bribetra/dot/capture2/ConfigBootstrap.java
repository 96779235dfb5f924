/*
 * Holds only a static initializer, which runs once when the class is first loaded and keeps no
 * state.
 */
package com.bribetra.dot.capture2;

import kotlin.text.StringsKt;

import strings.EncodedStrings;

public final class ConfigBootstrap {

    static {
        int parseInt = Integer.parseInt(EncodedStrings.get(69872));
        int parseInt1 = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        StringsKt.decodeToString(new byte[]{});
    }
}
