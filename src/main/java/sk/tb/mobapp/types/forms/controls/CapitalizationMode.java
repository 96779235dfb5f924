package sk.tb.mobapp.types.forms.controls;

/**
 * Capitalization of a text input.
 */
public enum CapitalizationMode {
    CHARACTERS
}
