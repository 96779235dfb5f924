package com.bribetra.dot.config

/**
 * Time since the previous frame, in the unit of the frame timestamps; null for the first frame.
 */
data class DataMessage(val elapsed: Long?)
