/*
 * Checked exception carrying only a message, thrown by settings builder calls.
 */
package com.ixnotec.codec.api;

public final class SettingsException extends Exception {
    public SettingsException(String message) {
        super(message);
    }
}
