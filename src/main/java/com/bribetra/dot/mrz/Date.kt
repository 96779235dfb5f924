package com.bribetra.dot.mrz

/**
 * Date read from the MRZ, as written there: two-digit year, month and day.
 */
data class Date(val year: Int, val month: Int, val day: Int)
