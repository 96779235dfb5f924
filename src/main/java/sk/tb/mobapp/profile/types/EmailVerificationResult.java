/*
 * Outcomes that the email OTP endpoints report after verification or change.
 */
package sk.tb.mobapp.profile.types;

public enum EmailVerificationResult {
    EMAIL_VERIFIED,
    EMAIL_CHANGED,
    EMAIL_LOGIN_ON,
    EMAIL_CHANGED_AND_LOGIN_ON,
    EMAIL_LOGIN_OFF,
    EMAIL_NOT_UNIQUE
}
