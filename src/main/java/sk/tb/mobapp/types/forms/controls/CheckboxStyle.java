package sk.tb.mobapp.types.forms.controls;

/**
 * Look of a checkbox.
 */
public enum CheckboxStyle {
    RADIO,
    RADIO_HEADER
}
