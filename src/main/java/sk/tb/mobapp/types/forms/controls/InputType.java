package sk.tb.mobapp.types.forms.controls;

/**
 * Kind of a text input.
 */
public enum InputType {
    GENERAL,
    DIGITS
}
