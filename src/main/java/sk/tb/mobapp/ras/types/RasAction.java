package sk.tb.mobapp.ras.types;

/**
 * Jackson writes these by constant name, so renaming a constant changes the wire value.
 */
public enum RasAction {
    START_RAS_SESSION,
    START_CALL,
    END_CALL,
    START_COBROWSE,
    END_COBROWSE
}
