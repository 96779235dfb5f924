/*
 * Enumerates three event kinds: device-info update, first open and session start.
 */
package sk.tb.mobapp.login.types;

public enum UACEventType {
    UPDATE_DEVICE_INFO,
    FIRST_OPEN,
    SESSION_START
}
