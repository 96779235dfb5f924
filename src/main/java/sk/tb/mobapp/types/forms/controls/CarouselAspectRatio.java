package sk.tb.mobapp.types.forms.controls;

/**
 * Aspect ratio of carousel cards (width W, height H).
 */
public enum CarouselAspectRatio {
    W1H1,
    W2H3,
    W3H2,
    W4H5,
    W5H4,
    W9H16,
    W16H9
}
