/*
 * An abstract sequence of TaggedResult items that is walked through cursors going forward or
 * backward; each cursor extends Iterator with rewind and skipCurrent.
 */
package com.ixnotec.dragon.toolkit.audio;

import java.util.Iterator;

public abstract class ResultSequence {

    public interface ResultCursor extends Iterator<TaggedResult> {
        void rewind();

        void skipCurrent();
    }

    public abstract ResultCursor backward();

    public abstract ResultCursor forward();

    public abstract boolean isEmpty();
}
