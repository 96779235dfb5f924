package com.bribetra.dot.capture2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeSegmentTrackerTest {

    /** Open samples 20..30 make one segment once 40 closes it; 50 opens another that never closes. */
    @Test
    public void aSegmentIsCountedOnlyWhenAClosedSampleEndsIt() {
        TimeSegmentTracker tracker = new TimeSegmentTracker();

        tracker.record(10L, false);
        tracker.record(20L, true);
        tracker.record(30L, true);
        tracker.record(40L, false);
        tracker.record(50L, true);

        assertEquals(1, tracker.segments.size());
        assertEquals(5, tracker.tmpSampleCount);
        assertEquals(Long.valueOf(10L), tracker.tmpFirstTimestamp);
        assertEquals(Long.valueOf(50L), tracker.tmpLastTimestamp);
        assertEquals(Integer.valueOf(5), tracker.tmpOpenIndex);
        assertEquals(Long.valueOf(50L), tracker.tmpOpenStart);
    }
}
