package sk.tb.mobapp.types.forms.screens;

/**
 * Style of a text of an info screen.
 */
public enum InfoScreenTextStyle {
    CAPTION
}
