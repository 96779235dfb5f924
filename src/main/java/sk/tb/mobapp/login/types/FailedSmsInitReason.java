/*
 * Reasons carried by FailedSmsInitialization; the constants say when to retry.
 */
package sk.tb.mobapp.login.types;

public enum FailedSmsInitReason {
    TRY_LATER, TRY_TOMORROW;
}
