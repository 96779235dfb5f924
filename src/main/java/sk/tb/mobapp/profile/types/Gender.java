/*
 * Closed set of two values; there is no unknown or other constant.
 */
package sk.tb.mobapp.profile.types;

public enum Gender {
    MALE,
    FEMALE
}
