package sk.tb.mobapp.investment.types;

/**
 * Three levels of signing need: required, optional or not required.
 */
public enum SigningRequirement {
    REQUIRED,
    OPTIONAL,
    NOT_REQUIRED
}
