/*
 * Reasons carried by FailedSmsVerification: three kinds of bad code plus an already registered
 * number.
 */
package sk.tb.mobapp.login.types;

public enum FailedSmsVerifyReason {
    BAD_CODE_TRY_AGAIN,
    BAD_CODE_TRY_TOMORROW,
    BAD_CODE_TRY_LATER,
    NUMBER_ALREADY_REGISTERED;
}
