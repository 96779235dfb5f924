package sk.tb.mobapp.types.forms.controls;

/**
 * Colour of a text in a form.
 */
public enum TextColor {
    DEFAULT,
    SECONDARY,
    TERTIARY,
    ACCENT,
    SUCCESS,
    WARNING,
    DANGER,
    DEBIT,
    CREDIT
}
