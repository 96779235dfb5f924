/*
 * Two biometric methods accepted in enrolment and verification requests.
 */
package sk.tb.mobapp.login.types;

public enum BioLoginMethod {
    FINGERPRINT,
    FACE
}
