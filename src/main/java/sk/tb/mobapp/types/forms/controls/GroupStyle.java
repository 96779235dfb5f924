package sk.tb.mobapp.types.forms.controls;

/**
 * How a group of controls looks.
 */
public enum GroupStyle {
    DEFAULT,
    WIDGET,
    EMPHASIZED_WIDGET,
    GRADIENT
}
