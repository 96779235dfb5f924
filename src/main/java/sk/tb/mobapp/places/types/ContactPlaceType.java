package sk.tb.mobapp.places.types;

/**
 * Kind of a place of the bank.
 */
public enum ContactPlaceType {
}
