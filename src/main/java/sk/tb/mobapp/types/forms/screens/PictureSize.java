package sk.tb.mobapp.types.forms.screens;

/**
 * Size of the picture of an info screen.
 */
public enum PictureSize {
    MAX_WIDTH
}
