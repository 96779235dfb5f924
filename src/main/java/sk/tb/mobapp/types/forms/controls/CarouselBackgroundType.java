package sk.tb.mobapp.types.forms.controls;

/**
 * Background of a carousel card.
 */
public enum CarouselBackgroundType {
    DEFAULT
}
