/*
 * Names the states a CLID process can report; reordering the constants changes their ordinal
 * values.
 */
package sk.tb.mobapp.clid.types;

public enum ClidState {
    SCAN_ID,
    FACE_BIOMETRY,
    AML_FORM,
    DOCUMENTATION,
    WAITING_FOR_CLIENT,
    CLIENT_CREATED,
    ALREADY_CLIENT,
    AML_FAILED;
}
