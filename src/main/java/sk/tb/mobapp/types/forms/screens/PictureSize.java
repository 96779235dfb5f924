package sk.tb.mobapp.types.forms.screens;

/**
 * Size of the picture of an info screen.
 */
public enum PictureSize {
    S,
    M,
    L,
    MAX_WIDTH
}
