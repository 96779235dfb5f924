package com.ixnotec.nina.mobile.listeners;

/**
 * Told the interpretation of a request or why there is none.
 */
public interface InterpretationListener {
    void onInterpretation(Interpretation event);

    void onInterpretationError(InterpretationError event);
}
