package sk.tb.mobapp.types.forms.controls;

/**
 * Look of a header.
 */
public enum HeaderStyle {
    PLAIN,
    SUBHEADER,
    COLLAPSIBLE,
    WITH_BUTTON
}
