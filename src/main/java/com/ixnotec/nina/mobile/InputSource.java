package com.ixnotec.nina.mobile;

/**
 * Where the input of a dialog engine request came from.
 */
public enum InputSource {
    UNSPECIFIED,
    SPEECH
}
