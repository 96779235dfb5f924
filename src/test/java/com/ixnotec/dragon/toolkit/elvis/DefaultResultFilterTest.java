package com.ixnotec.dragon.toolkit.elvis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultResultFilterTest {

    private static ElvisNbestList.Entry entry(String constraint, int score, String word) {
        ElvisNbestList.Entry entry = new ElvisNbestList.Entry(constraint, score);
        entry.addWord(new ElvisNbestList.Entry.Word("slot", word, word, word, new int[]{1}, 0, false));
        return entry;
    }

    /** A later choice with the same constraint and words as a better one is dropped; the rest stay in rank order. */
    @Test
    public void duplicateChoicesAreDroppedKeepingTheBestRanked() {
        ElvisNbestList.Entry call = entry("commands", 90, "call");
        ElvisNbestList.Entry stop = entry("commands", 80, "stop");
        ElvisNbestList.Entry otherGrammar = entry(null, 60, "call");
        ElvisResult result = new ElvisResult(new ElvisNbestList(call, stop, entry("commands", 70, "call"), otherGrammar),
                55, 0, 0, 0, 0, 0, null);

        ElvisResult filtered = new DefaultResultFilter().applyFilter(result);

        assertEquals(3, filtered.getChoiceCount());
        assertSame(call, filtered.getChoiceList().get(0));
        assertSame(stop, filtered.getChoiceList().get(1));
        assertSame(otherGrammar, filtered.getChoiceList().get(2));
        assertEquals(55, filtered.getGateConfidence());
    }
}
