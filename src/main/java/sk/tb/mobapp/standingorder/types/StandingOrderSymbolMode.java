package sk.tb.mobapp.standingorder.types;

/**
 * How a symbol of a standing order is filled.
 */
public enum StandingOrderSymbolMode {
}
