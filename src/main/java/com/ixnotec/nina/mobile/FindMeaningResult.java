package com.ixnotec.nina.mobile;

/**
 * The meaning that the server found in a recognized request; kept as it came with the
 * interpretation.
 */
public final class FindMeaningResult {
}
