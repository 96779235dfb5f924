package sk.tb.mobapp.types;

/**
 * Whether a movement offers to create a payee from it.
 */
public enum MovementPayeeButtonStatus {
    ENABLE,
    DISABLE,
    HIDE
}
