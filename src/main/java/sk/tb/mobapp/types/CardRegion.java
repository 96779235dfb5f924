package sk.tb.mobapp.types;

/**
 * A region where a card may be used.
 */
public enum CardRegion {
    EUROPE,
    WORLD
}
