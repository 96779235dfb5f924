package sk.tb.mobapp.types.forms.controls;

/**
 * Alignment of an image.
 */
public enum ImageAlignment {
    LEFT,
    CENTER,
    RIGHT
}
