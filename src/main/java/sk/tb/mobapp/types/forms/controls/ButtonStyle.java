package sk.tb.mobapp.types.forms.controls;

/**
 * Look of a button.
 */
public enum ButtonStyle {
    SECONDARY,
    TERNARY
}
