package sk.tb.mobapp.types.forms.screens;

/**
 * Aspect ratio of the picture of an info screen.
 */
public enum PictureAspectRatio {
    
}
