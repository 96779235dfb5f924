package sk.tb.mobapp.types;

/**
 * How a value is written to the audit log.
 */
public enum AuditConversionType {
    /** the value's toString() */
    TO_STRING,
    /** only the value's length */
    LENGTH,
    /** a mask instead of the value */
    SECRET,
    /** nothing */
    IGNORE
}
