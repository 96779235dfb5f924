package sk.tb.mobapp.types.forms.screens;

/**
 * Aspect ratio of the picture of an info screen.
 */
public enum PictureAspectRatio {
    DEFAULT,
    W1H1,
    W3H4,
    W16H9
}
