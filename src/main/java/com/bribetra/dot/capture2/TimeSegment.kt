package com.bribetra.dot.capture2

/**
 * One closed segment of open samples that TimeSegmentTracker counts: from an open sample to the
 * next closed one.
 */
class TimeSegment
