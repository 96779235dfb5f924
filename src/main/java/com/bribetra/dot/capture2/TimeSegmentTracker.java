/*
 * Counts samples of a boolean signal and appends a TimeSegment each time an open run ends. The
 * first and last timestamps are taken from the first and latest record calls.
 */
package com.bribetra.dot.capture2;

import java.util.ArrayList;

public final class TimeSegmentTracker {
    public final ArrayList<TimeSegment> segments = new ArrayList<>();
    public int tmpSampleCount = 0;
    public Long tmpFirstTimestamp = null;
    public Long tmpLastTimestamp = null;
    /**
     * Non-null only while a run is open, and holds the 1-based sample count at which that run
     * began.
     */
    public Integer tmpOpenIndex = null;
    public Long tmpOpenStart = null;

    public final void record(long timestamp, boolean open) {
        this.tmpSampleCount++;
        if (this.tmpFirstTimestamp == null) {
            this.tmpFirstTimestamp = Long.valueOf(timestamp);
        }
        this.tmpLastTimestamp = Long.valueOf(timestamp);
        // For open values true, true, false, a segment is added on the third call; a run still
        // open when sampling stops adds no segment.
        if (this.tmpOpenIndex == null && open) {
            this.tmpOpenIndex = Integer.valueOf(this.tmpSampleCount);
            this.tmpOpenStart = Long.valueOf(timestamp);
        } else if (this.tmpOpenIndex != null && !open) {
            this.segments.add(new TimeSegment());
            this.tmpOpenIndex = null;
            this.tmpOpenStart = null;
        }
    }
}
