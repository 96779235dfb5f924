package com.ixnotec.nina.mobile.listeners;

/**
 * Told before the dialog engine's session times out.
 */
public interface DialogEngineTimeoutListener {
    void onDialogEngineTimeoutApproaching(DialogEngineTimeout event);
}
