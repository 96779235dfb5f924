package sk.tb.mobapp.types.forms.controls;

/**
 * Vertical alignment in a carousel card.
 */
public enum CarouselVerticalAlignment {
    BOTTOM
}
