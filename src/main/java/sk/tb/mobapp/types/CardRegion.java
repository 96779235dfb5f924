package sk.tb.mobapp.types;

/**
 * A region where a card may be used.
 */
public enum CardRegion {
    AFRICA,
    ASIA,
    AUSTRALIA,
    EUROPE,
    NAMERICA,
    SAMERICA
}
