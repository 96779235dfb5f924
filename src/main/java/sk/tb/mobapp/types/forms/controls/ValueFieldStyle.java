package sk.tb.mobapp.types.forms.controls;

/**
 * Look of a value field.
 */
public enum ValueFieldStyle {
    EMPHASIZED
}
