package sk.tb.mobapp.types.forms.controls;

/**
 * Look of a picker field.
 */
public enum PickerFieldStyle {
    DATE_FIELD_LIKE,
    INSTANT
}
